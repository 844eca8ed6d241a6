/*
 * Turns screen pause and resume callbacks into PAUSE and RESUME events dispatched to the given
 * listener set.
 */
package unnamed;

import java.util.Set;

public final class DeferredEventSet extends ListenerSet implements ScreenListener {
    public DeferredEventSet(Set events) {
        super(events);
    }

    @Override
    public final void onPause() {
        dispatch(PauseEvent.PAUSE);
    }

    @Override
    public final void onResume() {
        dispatch(ResumeEvent.RESUME);
    }
}
