// Stand-in for the ads SDK's click GMSG helpers: the click notifies the screen listener (the ad is being left) and resolves the URL.
package unnamed;

import java.util.Map;

public abstract class ClickMessages {
    public static void notifyListener(Map params, ScreenListener listener) {
        if (listener != null) {
            listener.onPause();
        }
    }

    public static UrlFuture resolveUrl(AdWebView view, String url) {
        FutureOwner future = new FutureOwner();
        future.set(url);
        return future;
    }
}
