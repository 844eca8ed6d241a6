// Stand-in for Guava's Sets.union view: the elements of the first set, then those of the second that the first lacks.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class UnionSet extends ReadOnlySet {
    public final Set first;
    public final Set second;

    public UnionSet(Set first, Set second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean contains(Object o) {
        return this.first.contains(o) || this.second.contains(o);
    }

    @Override
    public final Iterator iterator() {
        // Both sets are copied when iterator() is called, so later changes to them go unseen;
        // Guava's iterator reads them lazily.
        ArrayList all = new ArrayList(this.first);
        for (Object o : this.second) {
            if (!this.first.contains(o)) {
                all.add(o);
            }
        }
        return java.util.Collections.unmodifiableList(all).iterator();
    }

    @Override
    public final int size() {
        int size = this.first.size();
        for (Object o : this.second) {
            if (!this.first.contains(o)) {
                size++;
            }
        }
        return size;
    }
}
