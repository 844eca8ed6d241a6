// Stand-in for Play services Tasks' Task (com.google.android.gms.tasks.Task), the name on-device
// translation uses; every task is a ds3.
package unnamed;

public interface Task {
}
