// Stand-in for Guava's ImmutableSet over an internal array, with a cached list view.
package unnamed;

public abstract class BaseImmutableSet extends ImmutableSet {
    public final int flags;
    public transient BaseImmutableList cachedList;

    public BaseImmutableSet(int flags) {
        this.flags = flags;
    }

    public abstract int copyIntoArray(Object[] dst);

    public abstract int getOffset();

    public abstract int getLength();

    public abstract Object[] internalArray();
}
