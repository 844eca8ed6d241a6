// Stand-in for the callback a launched coroutine's work reports to.
package unnamed;

public interface LaunchCallback {
}
