/*
 * Static helpers that go through a shared provider factory to wrap a WebView or to read its
 * variations header.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;

public abstract class WebViewSupport {
    public static final int DEFAULT_FLAGS = 0x0000_0000;

    static {
        Uri.parse("*");
        Uri.parse("");
    }

    /** Wraps the provider-side counterpart of the given WebView. */
    public static WebViewWrapper createWebView(WebView webview) {
        return new WebViewWrapper(
                WebViewProviderHolder.factory.createWebView(webview), 6);
    }

    public static String getVariationsHeader2() {
        // The feature check runs first, so on an unsupported provider this throws before the
        // factory is touched.
        if (!FeatureSupport.VARIATIONS_HEADER.isSupported()) {
            throw FeatureSupport.unsupported();
        }
        return WebViewProviderHolder.factory.getStatics().getVariationsHeader();
    }
}
