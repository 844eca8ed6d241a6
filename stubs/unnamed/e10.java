// Stand-in for Play services Tasks' Task (com.google.android.gms.tasks.Task) under its
// obfuscated name; the one base of every task alias.
package unnamed;

public abstract class e10 implements PendingTask, Task, ListenableTask {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract Object getResult();

    public abstract Exception getException();
}
