package unnamed;

import app.dorbevan.NavigationHoldService;

/**
 * Re-adds the Navigation Hold handle after a configuration change; addOverlay re-checks every
 * condition itself.
 */
public final class DelayedRestartTask implements Runnable {
    public final NavigationHoldService service;
    public final int index;

    public DelayedRestartTask(NavigationHoldService service, int index) {
        this.service = service;
        this.index = index;
    }

    @Override
    public final void run() {
        service.addOverlay();
    }
}
