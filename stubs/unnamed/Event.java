// Stand-in for the consent SDK's FormError: why a consent form could not be loaded or shown.
package unnamed;

public final class Event {
    public final int code;
    public final String message;

    public Event(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
