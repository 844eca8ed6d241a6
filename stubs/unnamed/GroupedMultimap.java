// Stand-in for Guava's ImmutableListMultimap (a tt2 over a SealedMap).
package unnamed;

public final class GroupedMultimap extends tt2 {
    public GroupedMultimap(SealedMap map, int size) {
        super(map, size);
    }
}
