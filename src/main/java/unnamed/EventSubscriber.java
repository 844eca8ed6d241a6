/*
 * Wraps each incoming payload in an EventAction tagged 20 and passes it to the inherited dispatch.
 */
package unnamed;

import java.util.Set;

public final class EventSubscriber extends ListenerSet implements EventHandler {

    public EventSubscriber(Set refs) {
        super(refs);
    }

    @Override // EventHandler
    public final void onEvent(EventPayload event) {
        dispatch(new EventAction(event, 20));
    }
}
