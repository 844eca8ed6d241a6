// Stand-in for Guava's ImmutableList type as SupportedTypes holds it (ArrayBackedList is one).
package unnamed;

import java.util.List;

public interface ArrayFrozenList extends List {
}
