// Stand-in for Play services Tasks' Tasks.
package unnamed;

public final class Tasks {

    public static ds3 forException(Exception exception) {
        ds3 task = new ds3();
        task.setException(exception);
        return task;
    }
}
