// Stand-in for the ads listener-set action that hands a view event to a ViewEventListener.
package unnamed;

public final class ListenerCall implements ListenerSet.Action {
    public final ViewEvent event;
    public final int index;

    public ListenerCall(ViewEvent event, int index) {
        this.event = event;
        this.index = index;
    }

    @Override
    public final void invoke(Object listener) {
        ((ViewEventListener) listener).onViewEvent(this.event);
    }
}
