/*
 * Handles a message map in one of three ways, fixed by the constructor used and stored in kind.
 * Kind 0 reports a click for a weakly held view. Kind 1 forwards to a delegate while its weak
 * target lives, and unregisters itself once the target is gone. Kind 2 notifies a screen listener,
 * resolves the URL in the map asynchronously and runs a click task after that. The four Object
 * fields hold different types for each kind and are cast back in handle.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class MessageHandler implements MessageConsumer {
    public final int kind;
    public final Object ref;
    public final Object tertiary;
    public final Object secondary;
    public final Object quaternary;

    public MessageHandler(ScreenListener listener, AdConfig config, ClickReporter reporter, ClickTracker tracker) {
        this.kind = 2;
        this.ref = listener;
        this.tertiary = config;
        this.secondary = reporter;
        this.quaternary = tracker;
    }

    public MessageHandler(ClickSourceView source, ClickReporter reporter, ClickConfig config, ClickState state) {
        this.kind = 0;
        // A weak reference lets the view be collected even while this handler is still registered.
        this.ref = new WeakReference(source);
        this.secondary = reporter;
        this.tertiary = config;
        this.quaternary = state;
    }

    public MessageHandler(MessageRegistry registry, WeakReference target, String name, MessageConsumer delegate) {
        this.kind = 1;
        this.quaternary = registry;
        this.ref = target;
        this.secondary = name;
        this.tertiary = delegate;
    }

    @Override
    public final void handle(Map map, Object o) {
        switch (this.kind) {
            case 0: {
                ClickSourceView source = (ClickSourceView) ((WeakReference) this.ref).get();
                String str = (String) map.get("");
                // Nothing is reported once the view has been collected, or when the value is null
                // or empty.
                if (source == null || TextUtils.isEmpty(str)) return;
                ((ClickReporter) this.secondary).report(str, (ClickConfig) this.tertiary, (ClickState) this.quaternary, source.clickInfo);
                return;
            }
            case 1: {
                Object obj = ((WeakReference) this.ref).get();
                if (obj == null) {
                    ((MessageRegistry) this.quaternary).unregister((String) this.secondary, this);
                    return;
                }
                ((MessageConsumer) this.tertiary).handle(map, obj);
                return;
            }
            default:
                // For kind 2 the second argument must be an AdWebView, or this cast throws.
                AdWebView view = (AdWebView) o;
                // The listener is notified before the URL is checked, so it hears of the message
                // even when the URL is missing.
                ClickMessages.notifyListener(map, (ScreenListener) this.ref);
                String url = (String) map.get("");
                if (url == null) {
                    ClientLog.warn("URL missing from click GMSG.");
                    return;
                }
                final ClickTracker tracker = (ClickTracker) this.quaternary;
                final ClickReporter reporter = (ClickReporter) this.secondary;
                final AdConfig config = (AdConfig) this.tertiary;
                final UrlFuture urlFuture = ClickMessages.resolveUrl(view, url);
                ClickTask clickTask = new ClickTask(view, config, reporter, tracker, 3);
                FutureCallbackRunner callbackRunner = new FutureCallbackRunner(0, urlFuture, clickTask);
                // The runner that joins the URL future with the click task is added as a listener
                // on AdExecutors.DEFAULT, so the click work waits for URL resolution.
                urlFuture.addListener(callbackRunner, AdExecutors.DEFAULT);
                return;
        }
    }
}
