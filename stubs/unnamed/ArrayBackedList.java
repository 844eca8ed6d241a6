// Stand-in for Guava's RegularImmutableList: the first 'size' slots of an array.
package unnamed;

public final class ArrayBackedList extends BaseImmutableList implements ItemList, ArrayFrozenList, CopyableCollection {
    public static final ArrayBackedList EMPTY = new ArrayBackedList(new Object[0], 0);
    public final Object[] array;
    public final int size;

    public ArrayBackedList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public final Object get(int index) {
        SharedUtils.checkIndex(index, this.size);
        return this.array[index];
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final int copyInto(Object[] dst, int offset) {
        System.arraycopy(this.array, 0, dst, offset, this.size);
        return offset + this.size;
    }
}
