// Stand-in for Data Transport's Event base.
package unnamed;

public abstract class LoggedEvent {
}
