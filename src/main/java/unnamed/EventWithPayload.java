/*
 * Value-style event that holds a required payload and a priority, with equality, hashing and text
 * all built from those two fields.
 */
package unnamed;

public final class EventWithPayload extends LoggedEvent {

  public final Object payload;

  public final Priority priority;

  public EventWithPayload(Object payload, Priority priority) {
    // A null payload is rejected at construction, so equals and hashCode can call payload methods
    // without checking for null.
    if (payload == null) {
      IllegalStateHelper.fail("Null payload");
      throw null;
    }
    this.payload = payload;
    this.priority = priority;
  }

  @Override
  public String toString() {
    return "Event{"
        + "code="
        + null
        + ", "
        + "payload="
        + payload
        + ", "
        + "priority="
        + priority
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LoggedEvent) {
      EventWithPayload that = (EventWithPayload) o;
      return this.payload.equals(that.payload) && this.priority.equals(that.priority);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, the two multiplications give 1000003 squared, wrapped to int, before the
    // payload hash is XORed in and the result is multiplied once more for priority.
    int h$ = 1;
    h$ *= 1000003;
    // the code is always null and contributes 0
    h$ *= 1000003;
    h$ ^= payload.hashCode();
    h$ *= 1000003;
    h$ ^= priority.hashCode();
    return h$;
  }
}
