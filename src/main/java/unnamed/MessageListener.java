/*
 * Callback contract that receives either a text message or an event.
 */
package unnamed;

public interface MessageListener {
    public void onMessage(String message);
    public void onEvent(EventData event);
}
