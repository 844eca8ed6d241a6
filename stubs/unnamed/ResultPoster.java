// Stand-in for the consent SDK's posted form errors of the privacy-options form.
package unnamed;

public final class ResultPoster implements Runnable {
    private static final String[] MESSAGES = {
        "No consent information: no information update has been made.",
        "The privacy options form is not loaded yet.",
        "Consent is still required: the consent form comes first.",
        "No privacy options form is ready to show.",
    };

    public final EventListener listener;
    public final int result;

    public ResultPoster(EventListener listener, int result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public final void run() {
        this.listener.onEvent(new Event(this.result, MESSAGES[this.result]));
    }
}
