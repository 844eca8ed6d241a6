/*
 * One no-argument action with no result, run through run().
 */
package unnamed;

public interface CancelAction {
    void run();
}
