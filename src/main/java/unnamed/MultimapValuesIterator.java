/*
 * Walks every value of a MapBackedMultimap by stepping through the backing map's entries and,
 * inside each entry, its value collection. next moves on to the next entry's collection only when
 * the current value iterator is exhausted. remove deletes through the value iterator, drops the
 * whole entry once its collection becomes empty, and decrements the multimap's totalSize so the
 * count stays in step.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MultimapValuesIterator implements Iterator {
    public final MapBackedMultimap map;
    public final Iterator entryIterator;
    public Collection currentValues;
    public Iterator valueIterator;

    public MultimapValuesIterator(MapBackedMultimap map) {
        this.map = map;
        this.entryIterator = map.backingMap.entrySet().iterator();
        this.currentValues = null;
        // Because it starts with an empty iterator, the first next call loads the first entry's
        // collection.
        this.valueIterator = EmptyIterator.INSTANCE;
    }

    @Override
    public final boolean hasNext() {
        return this.entryIterator.hasNext() || this.valueIterator.hasNext();
    }

    @Override
    public final Object next() {
        if (!this.valueIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) this.entryIterator.next();
            // The key is read and discarded; only the value collection is used.
            entry.getKey();
            Collection<Object> collection = (Collection) entry.getValue();
            this.currentValues = collection;
            this.valueIterator = collection.iterator();
        }
        return this.valueIterator.next();
    }

    @Override
    public final void remove() {
        this.valueIterator.remove();
        Collection collection = this.currentValues;
        Objects.requireNonNull(collection);
        if (collection.isEmpty()) {
            this.entryIterator.remove();
        }
        this.map.totalSize--;
    }
}
