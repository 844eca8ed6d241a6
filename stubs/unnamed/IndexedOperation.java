// Stand-in for a build-merged lambda holder of the ads SDK, selected by index.
package unnamed;

public final class IndexedOperation {
    public final int index;

    public IndexedOperation(int index) {
        this.index = index;
    }
}
