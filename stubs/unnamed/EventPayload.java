// Stand-in for an ads SDK event.
package unnamed;

public final class EventPayload {
}
