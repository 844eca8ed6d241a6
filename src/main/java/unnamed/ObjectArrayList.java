/*
 * Array-backed list whose size can be smaller than its backing array. Each mutator calls
 * ensureMutable first and increments modCount. Both add methods grow to max(length*3/2+1, 10).
 * EMPTY_LIST shares the zero-length EMPTY array and is built unmodifiable.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList extends GuardedList implements RandomAccess {

    public static final Object[] EMPTY = new Object[0];
    public static final ObjectArrayList EMPTY_LIST = new ObjectArrayList(EMPTY, 0, false);

    public Object[] array;
    public int size;

    public ObjectArrayList(Object[] array, int size, boolean isModifiable) {
        super(isModifiable);
        this.array = array;
        this.size = size;
    }

    @Override
    public final void add(int index, Object element) {
        ensureMutable();
        // index == size is accepted and appends at the end.
        if (index >= 0 && index <= size) {
            int newSize = size + 1;
            Object[] arr = array;
            if (newSize > arr.length) {
                // Growth example: length 4 becomes 7, length 0 becomes 10. The two copies leave a
                // gap at index for the new element.
                Object[] newArr = new Object[Math.max(arr.length * 3 / 2 + 1, 10)];
                System.arraycopy(array, 0, newArr, 0, index);
                System.arraycopy(array, index, newArr, index + 1, size - index);
                array = newArr;
            } else {
                System.arraycopy(arr, index, arr, index + 1, size - index);
            }
            array[index] = element;
            size++;
            modCount++;
        } else {
            ListErrors.indexOutOfBounds(LabelFormatter.format(index, size, "Index:", ", Size:"));
        }
    }

    public final void checkIndex(int index) {
        if (index < 0 || index >= size) {
            ListErrors.indexOutOfBounds(LabelFormatter.format(index, size, "Index:", ", Size:"));
        }
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return array[index];
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        Object val = array[index];
        // Removing the last element needs no shift; size-- alone drops it.
        if (index < size - 1) {
            System.arraycopy(array, index + 1, array, index, size - index - 1);
        }
        size--;
        modCount++;
        return val;
    }

    @Override
    public final Object set(int index, Object element) {
        ensureMutable();
        checkIndex(index);
        Object val = array[index];
        array[index] = element;
        modCount++;
        return val;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final ResizableList copyWithCapacity(int minCapacity) {
        // A capacity below size is rejected. Capacity 0 can only occur at size 0, so the shared
        // EMPTY array serves. Otherwise Arrays.copyOf pads the array with nulls up to minCapacity.
        // The copy is always modifiable.
        if (minCapacity < size) {
            ListErrors.invalidCapacity();
            return null;
        }
        Object[] newArray = minCapacity == 0
                ? EMPTY
                : Arrays.copyOf(array, minCapacity);
        return new ObjectArrayList(newArray, size, true);
    }

    @Override
    public final boolean add(Object element) {
        ensureMutable();
        if (size == array.length) {
            // Example: a full array of length 10 grows to 16, and a length-0 array grows to 10.
            array = Arrays.copyOf(array, Math.max(array.length * 3 / 2 + 1, 10));
        }
        array[size++] = element;
        modCount++;
        return true;
    }
}
