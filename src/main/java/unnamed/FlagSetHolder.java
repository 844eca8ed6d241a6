/*
 * A listener set built from a given set, whose trigger() dispatches TRIGGER_ACTION to it.
 */
package unnamed;

import java.util.Set;

public final class FlagSetHolder extends ListenerSet implements EventTrigger {
    @Override
    public final void trigger() {
        dispatch(EventActions.TRIGGER_ACTION);
    }

	public FlagSetHolder(Set flags) {
        super(flags);
    }
}
