/*
 * Presents the keys of a map whose values are collections as a collection. Lookups, size, equality
 * and hashing delegate to the backing map's key set. Removals also subtract the removed values
 * from the owner's totalSize.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class KeySetView extends AbstractKeyedCollection {
    public final MultiValueMap owner;
    public final Map backingMap;

    public KeySetView(final MultiValueMap multiValueMap, final Map map) {
        this.owner = multiValueMap;
        // getClass() on the map throws at once if it is null.
        map.getClass();
        this.backingMap = map;
    }

    @Override
    public final void clear() {
        // Each entry is removed through the iterator rather than by clearing the map directly, so
        // removal goes through CollectionIterator.
        final CollectionIterator it = (CollectionIterator) iterator();
        while (it.hasNext()) {
            it.next();
            it.remove();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        return this.backingMap.containsKey(obj);
    }

    @Override
    public final boolean containsAll(final Collection collection) {
        return this.backingMap.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal to any set holding the same keys, as Set.equals defines.
        return this == obj || this.backingMap.keySet().equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.backingMap.keySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new CollectionIterator(this, this.backingMap.entrySet().iterator());
    }

    @Override
    public final boolean remove(Object obj) {
        // The key is dropped from the map first; its value collection is then emptied and its size
        // taken off the owner's total. For example, a key holding 3 values lowers totalSize by 3
        // and returns true, while a key holding an empty collection is still removed but returns
        // false.
        Collection collection = (Collection) this.backingMap.remove(obj);
        if (collection == null) {
            return false;
        } else {
            int n = collection.size();
            collection.clear();
            this.owner.totalSize -= n;
            return (n > 0);
        }
    }

    @Override
    public final int size() {
        return this.backingMap.size();
    }
}
