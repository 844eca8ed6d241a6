// Stand-in for Guava's multimap KeySet, which KeySetView is.
package unnamed;

import java.util.Map;

public class KeyView extends KeySetView {
    public KeyView(MultiValueMap multimap, Map map) {
        super(multimap, map);
    }
}
