// Stand-in for Guava's Sets.ImprovedAbstractSet: a set whose bulk removals go through AppUtils.removeAllOf.
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;

public abstract class AbstractKeyedCollection extends AbstractSet {
    @Override
    public boolean removeAll(Collection collection) {
        return AppUtils.removeAllOf(this, collection);
    }

    @Override
    public boolean retainAll(Collection collection) {
        collection.getClass();
        return super.retainAll(collection);
    }
}
