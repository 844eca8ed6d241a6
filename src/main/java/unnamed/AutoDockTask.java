package unnamed;

import android.util.Log;

import app.dorbevan.FloatingSearchService;

/**
 * Delayed work of the floating bubble: 0 tucks it into its edge after the idle time, 1 shows it
 * again after a configuration change.
 */
public final class AutoDockTask implements Runnable {
    public final FloatingSearchService service;
    public final int index;

    public AutoDockTask(FloatingSearchService service, int index) {
        this.service = service;
        this.index = index;
    }

    @Override
    public final void run() {
        FloatingSearchService s = service;
        if (index != 0) {
            s.showBubble();
            return;
        }
        s.autoDockTask = null;
        if (!s.shown || s.docked || s.dragging || s.dockLocked
                || !AppUtils.getPrefs(s).getBoolean("floatingButtonAutoDock", true)) return;
        Log.i("DorbeVanFloatQA", "auto dock side=" + s.buttonSide);
        s.animateToDock(s.computeDockX(s.buttonSide), AppUtils.dpToPx(s, AppUtils.getFloatingButtonPeek(s)), true);
    }
}
