/*
 * Abstract implementation of ListenerInterface that declares no members of its own.
 */
package unnamed;

public abstract class AbstractListener implements ListenerInterface {
}
