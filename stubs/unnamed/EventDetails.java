// Stand-in for the details of an ads SDK event.
package unnamed;

public final class EventDetails {
}
