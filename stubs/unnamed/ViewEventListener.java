// Stand-in for the listener of ads active-view events.
package unnamed;

public interface ViewEventListener {
    void onViewEvent(ViewEvent event);
}
