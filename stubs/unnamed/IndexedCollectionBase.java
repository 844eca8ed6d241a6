// Stand-in for Guava's AbstractIndexedListIterator: a list iterator over get(index) for indices below size.
package unnamed;

import java.util.NoSuchElementException;

public abstract class IndexedCollectionBase extends UnmodifiableIterator implements FrozenListIterator {
    public final int size;
    public int position;

    public IndexedCollectionBase(int size, int position) {
        SharedUtils.checkIndexInclusive(position, size);
        this.size = size;
        this.position = position;
    }

    public abstract Object get(int index);

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return get(this.position++);
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return get(--this.position);
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final int previousIndex() {
        return this.position - 1;
    }

    @Override
    public final void set(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object o) {
        throw new UnsupportedOperationException();
    }
}
