// Stand-in for Guava's UnmodifiableListIterator type.
package unnamed;

import java.util.ListIterator;

public interface ItemListIterator extends ListIterator {
}
