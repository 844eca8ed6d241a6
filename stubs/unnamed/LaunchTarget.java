// Stand-in for the receiver whose work a launched coroutine runs.
package unnamed;

public interface LaunchTarget {
    void run(LaunchCallback callback) throws Exception;
}
