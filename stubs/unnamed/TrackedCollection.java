// Stand-in for Guava's WrappedCollection: the live value collection of one key, re-fetched when emptied.
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

/**
 * Adding through this collection throws UnsupportedOperationException, as AbstractCollection does,
 * unlike Guava, which adds to the delegate and to the key's map entry.
 */
public class TrackedCollection extends AbstractCollection {
    public final MultiValueMap multimap;
    public final Object key;
    public Collection delegate;
    public final TrackedCollection ancestor;
    public final Collection ancestorDelegate;

    public TrackedCollection(MultiValueMap multimap, Object key, Collection delegate, TrackedCollection ancestor) {
        this.multimap = multimap;
        this.key = key;
        this.delegate = delegate;
        this.ancestor = ancestor;
        this.ancestorDelegate = ancestor == null ? null : ancestor.delegate;
    }

    public final void refreshIfEmpty() {
        if (this.ancestor != null) {
            this.ancestor.refreshIfEmpty();
            if (this.ancestor.delegate != this.ancestorDelegate) {
                throw new ConcurrentModificationException();
            }
        } else if (this.delegate.isEmpty()) {
            Collection current = (Collection) this.multimap.map.get(this.key);
            if (current != null) {
                this.delegate = current;
            }
        }
    }

    public final void removeIfEmpty() {
        if (this.ancestor != null) {
            this.ancestor.removeIfEmpty();
        } else if (this.delegate.isEmpty()) {
            this.multimap.map.remove(this.key);
        }
    }

    @Override
    public final Iterator iterator() {
        refreshIfEmpty();
        return new CollectionIterator(this);
    }

    @Override
    public final int size() {
        refreshIfEmpty();
        return this.delegate.size();
    }
}
