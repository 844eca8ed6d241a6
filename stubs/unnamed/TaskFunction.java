// Stand-in for a build-merged lambda holder of the media library, selected by index.
package unnamed;

public final class TaskFunction {
    public final int index;

    public TaskFunction(int index) {
        this.index = index;
    }
}
