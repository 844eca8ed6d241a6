// Stand-in for the ads listener-set action that hands an event to an EventHandler.
package unnamed;

public final class EventAction implements ListenerSet.Action {
    public final EventPayload event;
    public final int index;

    public EventAction(EventPayload event, int index) {
        this.event = event;
        this.index = index;
    }

    @Override
    public final void invoke(Object listener) {
        ((EventHandler) listener).onEvent(this.event);
    }
}
