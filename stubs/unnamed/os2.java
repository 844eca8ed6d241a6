// Stand-in for Guava's WrappedList: the value list of one key of a list multimap.
package unnamed;

import java.util.List;

public class os2 extends TrackedCollection {
    public os2(MultiValueMap multimap, Object key, List delegate, os2 ancestor) {
        super(multimap, key, delegate, ancestor);
    }
}
