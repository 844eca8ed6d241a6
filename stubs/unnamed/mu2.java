// Stand-in for Guava's ImmutableList type as ListBuilder returns it (ArrayBackedList is one).
package unnamed;

import java.util.List;

public interface mu2 extends List {
}
