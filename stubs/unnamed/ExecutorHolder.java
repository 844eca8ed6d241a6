// Stand-in for a build-merged lambda holder of Play services, selected by index.
package unnamed;

public final class ExecutorHolder {
    public final int index;

    public ExecutorHolder(int index) {
        this.index = index;
    }
}
