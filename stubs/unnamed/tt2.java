// Stand-in for Guava's ImmutableMultimap: an immutable map of key to value list, with its entries view.
package unnamed;

import java.util.Map;

public class tt2 {
    public final ru2 h;
    public final int size;
    public EntriesView entriesView;

    public tt2(ru2 map, int size) {
        this.h = map;
        this.size = size;
    }

    // asMap()
    public Map d() {
        return this.h;
    }
}
