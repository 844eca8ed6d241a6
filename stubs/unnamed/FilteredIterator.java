// Stand-in for Guava's Iterators.filter iterator: yields the delegate's elements that the predicate accepts.
package unnamed;

import java.util.Iterator;

public final class FilteredIterator extends AbstractIterator {
    public final Iterator delegate;
    public final Predicate predicate;

    public FilteredIterator(Iterator delegate, Predicate predicate) {
        super(1);
        this.delegate = delegate;
        this.predicate = predicate;
    }

    @Override
    public final Object computeNext() {
        while (this.delegate.hasNext()) {
            Object element = this.delegate.next();
            if (this.predicate.apply(element)) {
                return element;
            }
        }
        return endOfData();
    }
}
