/*
 * Keeps a permutation of indices together with its inverse, and builds larger permutations by
 * inserting new indices at random places. Each expand returns a new shuffler and leaves this one
 * unchanged.
 */
package unnamed;

import java.util.Arrays;
import java.util.Random;

public final class IndexShuffler {
    public final Random random;
    public final int[] permutation;
    /**
     * inverse[v] is the position of value v in permutation.
     */
    public final int[] inverse;

    public IndexShuffler(int[] permutation, Random random) {
        this.permutation = permutation;
        this.random = random;
        this.inverse = new int[permutation.length];
        for (int i = 0; i < permutation.length; i++) {
            // The permutation must hold each of 0..length-1 once; a value outside that range
            // throws ArrayIndexOutOfBoundsException.
            this.inverse[permutation[i]] = i;
        }
    }

    public IndexShuffler(Random random) {
        this(new int[0], random);
    }

    public IndexShuffler() {
        this(new Random());
    }

    // Expand the ordering with 'count' new random elements.
    public final IndexShuffler expand(int count) {
        int[] rand = new int[count];
        int[] positions = new int[count];
        for (int i = 0; i < count; i++) {
            // rand holds insertion points in 0..n, where n is the old length. Duplicates are
            // allowed and put several new entries next to each other.
            rand[i] = this.random.nextInt(this.permutation.length + 1);
            // Inside-out shuffle: positions becomes a random order of 0..count-1, the values the
            // new entries take.
            int swapIdx = this.random.nextInt(i + 1);
            positions[i] = positions[swapIdx];
            positions[swapIdx] = i;
        }
        Arrays.sort(rand);
        int[] newPermutation = new int[this.permutation.length + count];
        int origIdx = 0;
        // Walks the output, placing a new entry whenever the next old element's index equals the
        // next sorted insertion point. Old values are shifted up by count. Example: permutation
        // [0,1], count 1, rand [1], positions [0] gives [1,0,2].
        for (int i = 0, randIdx = 0; randIdx < this.permutation.length + count; randIdx++) {
            if (i < count && origIdx == rand[i]) {
                newPermutation[randIdx] = positions[i];
                i++;
                continue;
            }
            newPermutation[randIdx] = this.permutation[origIdx++];
            if (newPermutation[randIdx] >= 0) {
                newPermutation[randIdx] = newPermutation[randIdx] + count;
            }
        }
        // The child gets its own Random seeded from this one, so a seeded parent gives repeatable
        // expansions.
        return new IndexShuffler(newPermutation, new Random(this.random.nextLong()));
    }
}
