// Stand-in for Guava's RandomAccessWrappedList.
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class ks2 extends os2 implements RandomAccess {
    public ks2(MultiValueMap multimap, Object key, List delegate, os2 ancestor) {
        super(multimap, key, delegate, ancestor);
    }
}
