// Stand-in for Guava's AbstractListMultimap: a map-backed multimap whose value collections are lists.
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class MultiValueMap extends MapBackedMultimap {
    // Makes the empty value list for a new key.
    public interface ListSupplier {
        Object create();
    }

    public final Map map;
    public final ListSupplier listFactory;
    public Set keySetView;

    public MultiValueMap(Map map, ListSupplier listFactory) {
        super(map);
        this.map = map;
        this.listFactory = listFactory;
    }

    public final void clearMap() {
        for (Object values : this.map.values()) {
            ((Collection) values).clear();
        }
        this.map.clear();
        this.totalSize = 0;
    }
}
