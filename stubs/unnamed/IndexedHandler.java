// Stand-in for a build-merged lambda holder of the ads SDK, selected by index.
package unnamed;

public final class IndexedHandler {
    public final int index;

    public IndexedHandler(int index) {
        this.index = index;
    }
}
