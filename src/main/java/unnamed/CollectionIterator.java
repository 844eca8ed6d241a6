/*
 * One Iterator class serves three views of grouped data, chosen by kind: map entries whose values
 * are collections, keys of a key-set view, and the values inside one tracked collection. For the
 * first two, currentEntry remembers the group last returned by next, so that remove can drop it
 * and subtract its size from the owner's totalSize. For the third, it holds the delegate
 * collection seen at construction, which is checked on every step. remove must follow a next;
 * kinds 0 and 1 enforce this by clearing currentEntry after each removal.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class CollectionIterator implements Iterator {
    // 0: entries of a WrappedAsMap, 1: keys of a KeySetView, 2: values of a TrackedCollection
    public final int kind;
    public final Object owner;
    public final Iterator delegate;
    public Object currentEntry; // Collection for WrappedAsMap and TrackedCollection, Map.Entry for KeySetView

    /**
     * refreshIfEmpty runs first. After it, the tracked collection's delegate must still be the
     * very instance captured at construction; otherwise Errors.throwConcurrentModification is
     * called.
     */
    public void checkForComodification() {
        TrackedCollection tracked = (TrackedCollection) owner;
        tracked.refreshIfEmpty();
        if (tracked.delegate != (Collection) currentEntry) {
            Errors.throwConcurrentModification();
        }
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                return delegate.hasNext();
            case 1:
                return delegate.hasNext();
            default:
                checkForComodification();
                return delegate.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0:
                Map.Entry entry = (Map.Entry) delegate.next();
                currentEntry = (Collection) entry.getValue();
                return ((WrappedAsMap) owner).wrapEntry(entry);
            case 1:
                Map.Entry entry2 = (Map.Entry) delegate.next();
                currentEntry = entry2;
                return entry2.getKey();
            default:
                checkForComodification();
                return delegate.next();
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                Assertions.checkState("no calls to next() since the last call to remove()", currentEntry != null);
                // The group is captured before removal because its size is still needed once the
                // map entry is gone. It is subtracted before clear, which would otherwise leave
                // zero to subtract; e.g. a group of 3 lowers totalSize by 3.
                Collection collection = (Collection) currentEntry;
                delegate.remove();
                WrappedAsMap wrappedAsMap = (WrappedAsMap) owner;
                wrappedAsMap.owner.totalSize -= collection.size();
                collection.clear();
                currentEntry = null;
                break;
            case 1:
                Assertions.checkState("no calls to next() since the last call to remove()", currentEntry != null);
                Collection collection2 = (Collection) ((Map.Entry) currentEntry).getValue();
                delegate.remove();
                KeySetView keySetView = (KeySetView) owner;
                keySetView.owner.totalSize -= collection2.size();
                collection2.clear();
                currentEntry = null;
                break;
            default:
                delegate.remove();
                TrackedCollection tracked = (TrackedCollection) owner;
                // Removing one value lowers the count by one. removeIfEmpty runs afterwards so
                // that the tracked collection can react when this removal empties it.
                tracked.multimap.totalSize--;
                tracked.removeIfEmpty();
                break;
        }
    }

    // Iterates over the tracked collection's current delegate
    public CollectionIterator(TrackedCollection tracked) {
        this.kind = 2;
        this.owner = tracked;
        Collection collection = tracked.delegate;
        this.currentEntry = collection;
        // A List delegate gets a ListIterator, matching the second constructor, which takes one
        // directly.
        this.delegate = collection instanceof List ? ((List) collection).listIterator() : collection.iterator();
    }

    // Iterates over the tracked collection with the given list iterator
    public CollectionIterator(TrackedCollection tracked, ListIterator listIterator) {
        this.kind = 2;
        this.owner = tracked;
        this.currentEntry = tracked.delegate;
        this.delegate = listIterator;
    }

    // Iterates over the keys of a KeySetView
    public CollectionIterator(KeySetView keySetView, Iterator entryIterator) {
        this.kind = 1;
        this.delegate = entryIterator;
        this.owner = keySetView;
    }

    // Iterates over the entries of a WrappedAsMap
    public CollectionIterator(WrappedAsMap wrappedAsMap) {
        this.kind = 0;
        this.owner = wrappedAsMap;
        this.delegate = wrappedAsMap.map.entrySet().iterator();
    }
}
