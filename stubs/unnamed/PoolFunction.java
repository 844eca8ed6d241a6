// Stand-in for a build-merged lambda holder of the media library, selected by index.
package unnamed;

public final class PoolFunction {
    public final int index;

    public PoolFunction(int index) {
        this.index = index;
    }
}
