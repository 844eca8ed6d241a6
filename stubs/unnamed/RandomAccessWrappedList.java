// Stand-in for Guava's RandomAccessWrappedList.
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessWrappedList extends WrappedList implements RandomAccess {
    public RandomAccessWrappedList(MultiValueMap multimap, Object key, List delegate, WrappedList ancestor) {
        super(multimap, key, delegate, ancestor);
    }
}
