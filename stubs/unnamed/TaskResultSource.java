// Stand-in for Play services' TaskCompletionSource: the task it completes.
package unnamed;

public final class TaskResultSource {
    public final ds3 task = new ds3();

    public final void setException(Exception exception) {
        this.task.setException(exception);
    }
}
