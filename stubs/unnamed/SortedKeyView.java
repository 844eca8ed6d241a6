// Stand-in for Guava's multimap SortedKeySet (iterates in the sorted map's order).
package unnamed;

import java.util.SortedMap;

public class SortedKeyView extends KeyView {
    public SortedKeyView(MultiValueMap multimap, SortedMap map) {
        super(multimap, map);
    }
}
