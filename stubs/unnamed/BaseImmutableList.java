// Stand-in for Guava's ImmutableList: an unmodifiable random-access list walked by IndexedListIterator.
package unnamed;

import java.util.AbstractList;
import java.util.ListIterator;

public abstract class BaseImmutableList extends AbstractList {
    @Override
    public final ListIterator listIterator(int index) {
        return new IndexedListIterator(this, index);
    }
}
