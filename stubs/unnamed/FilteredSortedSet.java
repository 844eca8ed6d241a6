// Stand-in for Guava's Sets.FilteredSortedSet; the filtered view keeps the sorted delegate's order.
package unnamed;

import java.util.SortedSet;

public final class FilteredSortedSet extends FilteredSet {
    public FilteredSortedSet(SortedSet delegate, Predicate predicate) {
        super(delegate, predicate);
    }
}
