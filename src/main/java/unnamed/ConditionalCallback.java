/*
 * Shows the search hint panel on every event it receives, but only while the consent condition
 * reports that it is allowed.
 */
package unnamed;

public final class ConditionalCallback implements EventListener {
    public final SearchHintPanel target;
    public final ConsentInfo condition;

    public ConditionalCallback(SearchHintPanel target, ConsentInfo condition) {
        this.target = target;
        this.condition = condition;
    }

    @Override
    public final void onEvent(Event event) {
        if (this.condition.isAllowed()) {
            this.target.show();
        }
    }
}
