/*
 * Event callback whose every method does nothing, for callers that need a listener but ignore the
 * events.
 */
package unnamed;

public final class NoOpCallback implements EventCallback {
    @Override
    public final void onStarted() {
    }

    @Override
    public final void onFinished() {
    }

    @Override
    public final void onEvent(EventPayload payload, String key, String value) {
    }

    @Override
    public final void onOpened() {
    }

    @Override
    public final void onClosed() {
    }

    @Override
    public final void onPaused() {
    }
}
