/*
 * Presents a multimap's map from keys to lists as a Map whose values are list views tied to the
 * owning MultiValueMap. Reads go to the backing map, and each found list is wrapped in a
 * WrappedList, or in a RandomAccessWrappedList when the list supports random access. Removing a
 * key subtracts its values from the owner's totalSize. Entry and value views are built once and
 * cached here, and the key view is cached on the owner.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.RandomAccess;
import java.util.Set;
import java.util.SortedMap;

public class WrappedAsMap extends AbstractMap {
    public final transient Map map;
    public final MultiValueMap owner;
    public transient MultimapEntrySet entrySetView;
    public transient WrappedValues valuesView;

    public WrappedAsMap(MultiValueMap multimap, Map map) {
        this.owner = multimap;
        this.map = map;
    }

    public final AbstractMap.SimpleImmutableEntry wrapEntry(Map.Entry entry) {
        Object key = entry.getKey();
        List list = (List) entry.getValue();
        WrappedList wrappedCollection;
        // The wrapper is chosen by whether the list implements RandomAccess, the same rule get
        // uses.
        if (list instanceof RandomAccess) {
            wrappedCollection = new RandomAccessWrappedList(this.owner, key, list, null);
        } else {
            wrappedCollection = new WrappedList(this.owner, key, list, null);
        }
        return new AbstractMap.SimpleImmutableEntry(key, wrappedCollection);
    }

    @Override
    public final void clear() {
        // When this view covers the owner's whole backing map, the owner clears everything at
        // once. Otherwise each entry is removed through the iterator, one by one.
        if (this.map == this.owner.map) {
            this.owner.clearMap();
        } else {
            CollectionIterator iterator = new CollectionIterator(this);
            while (iterator.hasNext()) {
                iterator.next();
                iterator.remove();
            }
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        try {
            // A key the backing map rejects by type or as null is reported as absent instead of
            // throwing.
            return this.map.containsKey(key);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    @Override
    public final Set entrySet() {
        // Built on the first call and reused after that; the same applies to values.
        MultimapEntrySet entries = this.entrySetView;
        if (entries == null) {
            entries = new MultimapEntrySet(this);
            this.entrySetView = entries;
        }
        return entries;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // equals and hashCode both defer to the backing map, so they agree with each other.
        return this.map.equals(object);
    }

    @Override
    public final Object get(Object key) {
        Object value = null;
        try {
            value = this.map.get(key);
        } catch (ClassCastException | NullPointerException e) {
            // A key the backing map rejects counts as absent.
        }
        Collection collection = (Collection) value;
        if (collection == null) {
            return null;
        }
        // A new wrapper is made on every call and never cached.
        List list = (List) collection;
        if (list instanceof RandomAccess) {
            return new RandomAccessWrappedList(this.owner, key, list, null);
        }
        return new WrappedList(this.owner, key, list, null);
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public Set keySet() {
        MultiValueMap owner = this.owner;
        // The key view is built over the owner's map, not this.map, and its type follows that map:
        // navigable, sorted or plain.
        Set keys = owner.keySetView;
        if (keys == null) {
            Map ownerMap = owner.map;
            KeyView keyView;
            if (ownerMap instanceof NavigableMap) {
                keyView = new NavigableKeyView(owner, (NavigableMap) ownerMap);
            } else if (ownerMap instanceof SortedMap) {
                keyView = new SortedKeyView(owner, (SortedMap) ownerMap);
            } else {
                keyView = new KeyView(owner, ownerMap);
            }
            owner.keySetView = keyView;
            return keyView;
        }
        return keys;
    }

    @Override
    public final Object remove(Object key) {
        // For example, removing a key mapped to three values returns a new list of those three,
        // lowers totalSize by 3 and empties the old collection, so existing views of it show no
        // elements.
        Collection collection = (Collection) this.map.remove(key);
        if (collection == null) {
            return null;
        }
        MultiValueMap owner = this.owner;
        List list = (List) owner.listFactory.create();
        list.addAll(collection);
        owner.totalSize -= collection.size();
        collection.clear();
        return list;
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final String toString() {
        return this.map.toString();
    }

    @Override
    public final Collection values() {
        WrappedValues values = this.valuesView;
        if (values == null) {
            values = new WrappedValues(this);
            this.valuesView = values;
        }
        return values;
    }
}
