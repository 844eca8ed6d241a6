// Stand-in for the ads listener-set action that triggers an EventTrigger.
package unnamed;

public abstract class EventActions {
    public static final ListenerSet.Action TRIGGER_ACTION = listener -> ((EventTrigger) listener).trigger();
}
