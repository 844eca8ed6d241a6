// Stand-in for an ads SDK event handler.
package unnamed;

public interface EventHandler {
    void onEvent(EventPayload event);
}
