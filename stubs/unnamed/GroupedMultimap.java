// Stand-in for Guava's ImmutableListMultimap (an ImmutableMultimap over a SealedMap).
package unnamed;

public final class GroupedMultimap extends ImmutableMultimap {
    public GroupedMultimap(SealedMap map, int size) {
        super(map, size);
    }
}
