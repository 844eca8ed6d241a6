/*
 * Entry-set view over a multimap's key-to-collection map, where each entry pairs a key with its
 * whole value collection. Reads go to the wrapped map, and removals also keep the owning
 * multimap's totalSize count in step.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MultimapEntrySet extends AbstractKeyedCollection {

    public final WrappedAsMap map;

    public MultimapEntrySet(WrappedAsMap wrappedAsMap) {
        this.map = wrappedAsMap;
    }

    @Override // unnamed.AbstractKeyedCollection
    public final void clear() {
        this.map.clear();
    }

    @Override // unnamed.AbstractKeyedCollection
    public final boolean contains(Object obj) {
        Collection entrySet = this.map.map.entrySet();
        // Forces a NullPointerException right away if the entry set is null.
        entrySet.getClass();
        try {
            return entrySet.contains(obj);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    @Override // unnamed.AbstractKeyedCollection
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // unnamed.AbstractKeyedCollection
    public final Iterator iterator() {
        return new CollectionIterator(this.map);
    }

    @Override // unnamed.AbstractKeyedCollection
    public final boolean remove(Object obj) {
        if (!contains(obj)) {
            return false;
        }
        // A contained entry is never null, so this cast and check cannot fail once contains
        // returned true.
        Objects.requireNonNull((Map.Entry) obj);
        Object key = ((Map.Entry) obj).getKey();
        MapBackedMultimap multimap = this.map.owner;
        Object removed = null;
        try {
            // A key of the wrong type or a null key throws here; that is caught and treated as
            // nothing removed.
            removed = multimap.backingMap.remove(key);
        } catch (ClassCastException | NullPointerException e) {
        }
        Collection collection = (Collection) removed;
        if (collection != null) {
            int size = collection.size();
            // Empties the removed collection and subtracts its size from the multimap's total so
            // totalSize matches the remaining values. Example: removing a key with 3 values lowers
            // totalSize by 3.
            collection.clear();
            multimap.totalSize -= size;
        }
        return true;
    }

    @Override // unnamed.AbstractKeyedCollection
    public final boolean removeAll(Collection collection) {
        try {
            if (collection != null) {
                return AppUtils.removeAllOf(this, collection);
            }
            // A null argument ends up as a NullPointerException.
            throw null;
        } catch (UnsupportedOperationException e) {
            // Fallback when the bulk helper is unsupported: removes each element in turn and
            // reports whether any removal changed the set.
            Iterator it = collection.iterator();
            boolean changed = false;
            while (it.hasNext()) {
                changed |= remove(it.next());
            }
            return changed;
        }
    }

    @Override // unnamed.AbstractKeyedCollection
    public final boolean retainAll(Collection collection) {
        try {
            if (collection != null) {
                return super.retainAll(collection);
            }
            throw null;
        } catch (UnsupportedOperationException e) {
            int size = collection.size();
            // Sizes the HashSet so it need not rehash: fewer than 3 gives size+1, otherwise
            // size/0.75 rounded up (10 gives 14), capped at Integer.MAX_VALUE from 2^30.
            if (size < 3) {
                TaskBase.checkNonnegative(size, "expectedSize");
                size++;
            } else if (size < 1073741824) {
                size = (int) Math.ceil(size / 0.75d);
            } else {
                size = Integer.MAX_VALUE;
            }
            HashSet hashSet = new HashSet(size);
            for (Object obj : collection) {
                // Only keys of entries already in this view are kept, so retaining keys in the map
                // drops every entry that is not listed.
                if (contains(obj) && (obj instanceof Map.Entry)) {
                    hashSet.add(((Map.Entry) obj).getKey());
                }
            }
            return this.map.keySet().retainAll(hashSet);
        }
    }

    @Override // unnamed.AbstractKeyedCollection
    public final int size() {
        return this.map.map.size();
    }
}
