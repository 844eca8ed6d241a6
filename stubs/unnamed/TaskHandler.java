// Stand-in for a build-merged lambda holder of Play services, selected by index.
package unnamed;

public final class TaskHandler {
    public final int index;

    public TaskHandler(int index) {
        this.index = index;
    }
}
