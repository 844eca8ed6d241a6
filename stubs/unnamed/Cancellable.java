// Stand-in for something TimeoutWatchdog cancels when its time is up.
package unnamed;

public interface Cancellable {
    void cancel();
}
