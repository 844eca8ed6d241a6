// Stand-in for Guava's WrappedList: the value list of one key of a list multimap.
package unnamed;

import java.util.List;

public class WrappedList extends TrackedCollection {
    public WrappedList(MultiValueMap multimap, Object key, List delegate, WrappedList ancestor) {
        super(multimap, key, delegate, ancestor);
    }
}
