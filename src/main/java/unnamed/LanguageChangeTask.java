/*
 * Runnable that stores a newly chosen language index on the overlay service and applies it. If the
 * service is active, it cancels pending requests and schedules a fresh search task.
 */
package unnamed;

import android.util.Log;

import app.dorbevan.OverlaySearchService;

public final class LanguageChangeTask implements Runnable {
    public final OverlaySearchService service;
    public final int index;

    public LanguageChangeTask(OverlaySearchService service, int index) {
        this.service = service;
        this.index = index;
    }

    @Override
    public final void run() {
        OverlaySearchService overlaySearchService = this.service;
        // getClass() throws at once if the service is null.
        overlaySearchService.getClass();
        int idx = this.index;
        OcrHelper.saveLanguage(overlaySearchService, idx);
        Log.i("DorbeVanQA", "Language changed index=" + idx);
        overlaySearchService.applyLanguage();
        if (overlaySearchService.active) {
            overlaySearchService.cancelPendingRequests();
            // The task is kept in pendingSmartTextTask before posting so the service holds a
            // reference to the queued search. It runs 700 ms later.
            SearchActionTask searchTask = overlaySearchService.pendingSmartTextTask = new SearchActionTask(overlaySearchService, 10);
            overlaySearchService.handler.postDelayed(searchTask, 700L);
        }
    }
}
