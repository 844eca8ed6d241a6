// Stand-in for Guava's multimap NavigableKeySet (iterates in the navigable map's order).
package unnamed;

import java.util.NavigableMap;

public final class NavigableKeyView extends SortedKeyView {
    public NavigableKeyView(MultiValueMap multimap, NavigableMap map) {
        super(multimap, map);
    }
}
