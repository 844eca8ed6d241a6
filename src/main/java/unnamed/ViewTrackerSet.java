/*
 * Keeps one ActiveViewTracker per View in a WeakHashMap, so an entry can vanish once its View is
 * no longer strongly referenced. updateViewTimeout creates a tracker the first time it sees a
 * View, adds this set to the tracker's listeners, sets mode 3, and then stores the chosen timeout.
 * onViewEvent forwards each event to this set's own listeners. Both methods synchronize on this
 * instance.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Set;
import java.util.WeakHashMap;

public final class ViewTrackerSet extends ListenerSet implements ViewEventListener {
    public final Context context;
    public final TrackerConfig schedulerProvider;
    public final WeakHashMap viewTrackers;

    public ViewTrackerSet(Context context, Set set, TrackerConfig schedulerProvider) {
        super(set);
        this.viewTrackers = new WeakHashMap(1);
        this.context = context;
        this.schedulerProvider = schedulerProvider;
    }

    public final synchronized void updateViewTimeout(View view) {
        ActiveViewTracker tracker = (ActiveViewTracker) this.viewTrackers.get(view);
        if (tracker == null) {
            tracker = new ActiveViewTracker(this.context, view);
            tracker.listeners.add(this);
            tracker.setMode(3);
            this.viewTrackers.put(view, tracker);
        }
        // The override is used only when customTimeoutEnabled and the flag store's enable flag are
        // both true; otherwise DEFAULT_TIMEOUT_MS applies.
        long longValue = this.schedulerProvider.customTimeoutEnabled
                && ((Boolean) FlagRegistry.INSTANCE.store.get(Flags.VIEW_TIMEOUT_OVERRIDE_ENABLED))
                ? ((Long) FlagRegistry.INSTANCE.store.get(Flags.VIEW_TIMEOUT_OVERRIDE_MS)).longValue()
                : ActiveViewTracker.DEFAULT_TIMEOUT_MS;
        TimeoutHolder timeoutHolder = tracker.timeoutHolder;
        synchronized (timeoutHolder.lock) {
            timeoutHolder.timeoutMs = longValue;
        }
    }

    @Override
    public final synchronized void onViewEvent(ViewEvent viewEvent) {
        notifyListeners(new ListenerCall(viewEvent, 24));
    }
}
