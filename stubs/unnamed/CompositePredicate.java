// Stand-in for Guava's Predicates.and: true when every component predicate is.
package unnamed;

import java.util.List;

public final class CompositePredicate implements Predicate {
    public final List components;

    public CompositePredicate(List components) {
        this.components = components;
    }

    @Override
    public final boolean apply(Object input) {
        for (Object component : this.components) {
            if (!((Predicate) component).apply(input)) {
                return false;
            }
        }
        return true;
    }
}
