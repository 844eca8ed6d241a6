/*
 * Multimap with no entries, built over ImmutableMap.EMPTY with 0 as its second argument; asMap
 * returns that same backing map.
 */
package unnamed;

import java.util.Map;

public final class EmptyMultimap extends ImmutableMultimap {
    public static final EmptyMultimap EMPTY = new EmptyMultimap(ImmutableMap.EMPTY, 0);

    @Override
    public final Map asMap() {
        return this.map;
    }

    public EmptyMultimap(ImmutableMap map, int i) {
        super(map, i);
    }
}
