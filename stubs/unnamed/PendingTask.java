// Stand-in for Play services Tasks' Task (com.google.android.gms.tasks.Task), the name OCR and
// language identification use; every task is a ds3.
package unnamed;

public interface PendingTask {
}
