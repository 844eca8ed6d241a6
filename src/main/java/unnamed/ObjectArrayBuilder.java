/*
 * Growable array of non-null objects for builders. Subclasses define addElement. The shared growth
 * rule in newCapacity decides when contents is replaced, and forceCopy makes the next
 * ensureCapacity copy the array even if it need not grow.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

public abstract class ObjectArrayBuilder {
    public Object[] contents;
    public boolean forceCopy;
    public int size;

    public ObjectArrayBuilder(int initialCapacity) {
        TaskBase.checkNonnegative(initialCapacity, "initialCapacity");
        this.contents = new Object[initialCapacity];
        this.size = 0;
    }

    // Grows by about half, or to the next power of two when that is not enough.
    public static int newCapacity(int oldCapacity, int minCapacity) {
        // A negative minCapacity means size + count overflowed int, which is reported as a
        // failure.
        if (minCapacity >= 0) {
            if (minCapacity > oldCapacity) {
                // Example: old 4, min 5 gives 4+2+1 = 7. Old 4, min 20 gives 7, which is too
                // small, so the next power of two above 19 is used: 32. A sum that overflows
                // becomes Integer.MAX_VALUE.
                int highestOneBit = Integer.highestOneBit(minCapacity - 1) << 1;
                int grown = oldCapacity + (oldCapacity >> 1) + 1;
                if (grown < minCapacity) {
                    grown = highestOneBit;
                }
                return grown < 0 ? Integer.MAX_VALUE : grown;
            }
            return oldCapacity;
        }
        IllegalStateHelper.fail("cannot store more than Integer.MAX_VALUE elements");
        return 0;
    }

    public abstract ObjectArrayBuilder addElement(Object obj);

    public final void add(Object obj) {
        // Rejects null elements with NullPointerException before any state changes.
        obj.getClass();
        ensureCapacity(1);
        Object[] objArr = this.contents;
        int index = this.size;
        this.size = index + 1;
        objArr[index] = obj;
    }

    public final void addAll(Iterable elements) {
        if (elements instanceof Collection) {
            Collection collection = (Collection) elements;
            ensureCapacity(collection.size());
            // A CopyableCollection copies itself straight into the array and returns the new size.
            // Other inputs are added one by one through the subclass's addElement.
            if (collection instanceof CopyableCollection) {
                this.size = ((CopyableCollection) collection).copyInto(this.contents, this.size);
                return;
            }
        }
        for (Object obj : elements) {
            addElement(obj);
        }
    }

    public final void ensureCapacity(int count) {
        Object[] objArr = this.contents;
        int length = objArr.length;
        int newCapacity = newCapacity(length, this.size + count);
        // Copying also happens without growth when forceCopy is set, and then the flag is cleared
        // so later calls copy only when growing.
        if (newCapacity > length || this.forceCopy) {
            this.contents = Arrays.copyOf(objArr, newCapacity);
            this.forceCopy = false;
        }
    }
}
