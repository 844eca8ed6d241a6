// Stand-in for a build-merged lambda holder of Play services, selected by index.
package unnamed;

public final class ObjectPool {
    public final int index;

    public ObjectPool(int index) {
        this.index = index;
    }
}
