// Stand-in for an ads SDK lifecycle/event callback.
package unnamed;

public interface EventCallback {
    void onStarted();

    void onFinished();

    void onEvent(EventPayload payload, String key, String value);

    void onOpened();

    void onClosed();

    void onPaused();
}
