package unnamed;

// Stand-in for Play services Tasks' Tasks.
public final class Tasks {

    public static ds3 forException(Exception exception) {
        ds3 task = new ds3();
        task.setException(exception);
        return task;
    }
}
