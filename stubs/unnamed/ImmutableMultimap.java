// Stand-in for Guava's ImmutableMultimap: an immutable map of key to value list, with its entries view.
package unnamed;

import java.util.Map;

public class ImmutableMultimap {
    public final ImmutableMap map;
    public final int size;
    public EntriesView entriesView;

    public ImmutableMultimap(ImmutableMap map, int size) {
        this.map = map;
        this.size = size;
    }

    public Map asMap() {
        return this.map;
    }
}
