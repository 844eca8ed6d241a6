// Stand-in for an event of a MessageListener (the client id it carries).
package unnamed;

public final class EventData {
    public String clientId;
}
