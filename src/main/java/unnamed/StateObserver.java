/*
 * Declares a pair of pause and resume callbacks for implementers.
 */
package unnamed;

public interface StateObserver {
    public abstract void pause();

    public abstract void resume();
}
