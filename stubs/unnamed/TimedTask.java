// Stand-in for a task run with a timeout.
package unnamed;

public interface TimedTask {
    Object call();
}
