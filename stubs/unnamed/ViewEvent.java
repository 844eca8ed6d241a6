// Stand-in for an ads active-view event.
package unnamed;

public final class ViewEvent {
}
