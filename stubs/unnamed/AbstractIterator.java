// Stand-in for Guava's AbstractIterator: hasNext()/next() driven by computeNext() and endOfData().
package unnamed;

import java.util.NoSuchElementException;

/**
 * Unlike Guava's, the state is a public int set by the constructor, and computeNext() ends
 * iteration at once unless overridden.
 */
public abstract class AbstractIterator extends UnmodifiableIterator {
    // 0 = a value is ready, 1 = not computed yet, 2 = done, 3 = computeNext() failed
    public int state;
    public Object nextValue;

    public AbstractIterator(int state) {
        this.state = state;
    }

    public Object computeNext() {
        return endOfData();
    }

    public final Object endOfData() {
        this.state = 2;
        return null;
    }

    @Override
    public boolean hasNext() {
        if (this.state == 3) {
            throw new IllegalStateException();
        }
        if (this.state == 1) {
            this.state = 3;
            this.nextValue = computeNext();
            if (this.state != 2) {
                this.state = 0;
            }
        }
        return this.state == 0;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.state = 1;
        Object value = this.nextValue;
        this.nextValue = null;
        return value;
    }
}
