// Stand-in for Guava's ImmutableList static factories (asImmutableList, copyOf).
package unnamed;

import java.util.Collection;

public abstract class FrozenList {
    public static ArrayBackedList fromArray(int length, Object[] array) {
        return length == 0 ? ArrayBackedList.EMPTY : new ArrayBackedList(array, length);
    }

    public static ArrayBackedList copyOf(Collection collection) {
        // Guava reuses an immutable argument; this stub always copies.
        Object[] array = collection.toArray();
        return fromArray(Checks.checkElementsNotNull(array.length, array).length, array);
    }
}
