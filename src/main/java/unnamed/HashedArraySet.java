/*
 * Immutable set that keeps its elements in a dense array, in iteration order, next to an
 * open-addressing hash table used for lookups. The hash code is computed ahead of time and passed
 * in. The table and mask must agree, with every slot index being hash & mask. EMPTY is one shared
 * instance whose arrays both have length zero.
 */
package unnamed;

import java.util.Iterator;

public final class HashedArraySet extends BaseImmutableSet {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * With a zero-length table, contains returns false before it indexes the table, so the mask of
     * 0 is never used.
     */
    public static final HashedArraySet EMPTY =
            new HashedArraySet(EMPTY_ARRAY, 0, EMPTY_ARRAY, 0, 0);

    public final transient Object[] elements;
    public final transient int hash;
    /**
     * The table must keep at least one null slot. contains stops only on a null or a match, so a
     * full table would loop forever on a miss.
     */
    public final transient Object[] table;
    public final transient int mask;
    public final transient int length;

    public HashedArraySet(Object[] elements, int hash, Object[] table, int mask, int size) {
        super(1);
        this.elements = elements;
        this.hash = hash;
        this.table = table;
        this.mask = mask;
        this.length = size;
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        // dst must hold at least length slots from index 0. The return value is the number of
        // elements copied.
        System.arraycopy(elements, 0, dst, 0, length);
        return length;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final int getLength() {
        return length;
    }

    @Override
    public final boolean contains(Object target) {
        // A null target is never a member, and an empty table means the set is empty.
        if (target != null && table.length != 0) {
            // Smeared hash, probed linearly through the open-addressing table.
            for (int h = (int) (Integer.rotateLeft((int) (target.hashCode() * -862048943L), 15) * 461845907L); ; h++) {
                // The probe wraps around through & mask. An element is found only if it sits in
                // the run of non-null slots that starts at its home slot.
                Object candidate = table[h & mask];
                if (candidate == null) {
                    return false;
                } else if (candidate.equals(target)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final Object[] internalArray() {
        return elements;
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final Iterator iterator() {
        // Lazily builds and caches a list view over the elements.
        BaseImmutableList list = this.cachedList;
        if (list == null) {
            int length = this.length;
            if (length == 0) {
                list = ArrayBackedList.EMPTY;
            } else {
                list = new ArrayBackedList(elements, length);
            }
            this.cachedList = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        return length;
    }
}
