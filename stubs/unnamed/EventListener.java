// Stand-in for the consent SDK's form-dismissed listener; the event is null when the form closed
// without error.
package unnamed;

public interface EventListener {
    void onEvent(Event event);
}
