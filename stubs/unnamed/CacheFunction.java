// Stand-in for a build-merged lambda holder of the media library, selected by index.
package unnamed;

public final class CacheFunction {
    public final int index;

    public CacheFunction(int index) {
        this.index = index;
    }
}
