// Stand-in for Guava's ImmutableList type as the motion-photo parser returns it (ArrayBackedList is one).
package unnamed;

import java.util.List;

public interface ItemList extends List {
    ItemList EMPTY = ArrayBackedList.EMPTY;
}
