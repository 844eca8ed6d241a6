// Stand-in for Guava's ImmutableSet with its of(...) and construct(n, elements) factories.
package unnamed;

import java.util.AbstractSet;

public abstract class ImmutableSet extends AbstractSet {
    // ImmutableSet.construct: a hashed set of the first n distinct elements
    public static ImmutableSet construct(int n, Object... elements) {
        Object[] unique = new Object[n];
        int tableSize = Integer.highestOneBit(Math.max(n, 1) * 2 - 1) << 1;
        Object[] table = new Object[tableSize];
        int mask = tableSize - 1;
        int size = 0;
        int hash = 0;
        for (int i = 0; i < n; i++) {
            Object e = Checks.verify(elements[i]);
            int eh = e.hashCode();
            for (int h = (int) (Integer.rotateLeft((int) (eh * -862048943L), 15) * 461845907L); ; h++) {
                Object slot = table[h & mask];
                if (slot == null) {
                    table[h & mask] = e;
                    unique[size++] = e;
                    hash += eh;
                    break;
                }
                if (slot.equals(e)) {
                    break;
                }
            }
        }
        // One distinct element also yields a HashedArraySet here, while Guava's construct returns
        // a singleton set for that case.
        if (size == 0) {
            return HashedArraySet.EMPTY;
        }
        return new HashedArraySet(java.util.Arrays.copyOf(unique, size), hash, table, mask, size);
    }

    // ImmutableSet.of(e1, ..., e6, others...)
    public static ImmutableSet of(Object e1, Object e2, Object e3, Object e4, Object e5, Object e6, Object[] others) {
        Object[] all = new Object[6 + others.length];
        all[0] = e1;
        all[1] = e2;
        all[2] = e3;
        all[3] = e4;
        all[4] = e5;
        all[5] = e6;
        System.arraycopy(others, 0, all, 6, others.length);
        return construct(all.length, all);
    }
}
