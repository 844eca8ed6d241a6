// Stand-in for a build-merged lambda holder of the ads SDK, selected by index.
package unnamed;

public final class IndexedFactory {
    public final int index;

    public IndexedFactory(int index) {
        this.index = index;
    }
}
