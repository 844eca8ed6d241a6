// Stand-in for androidx.webkit's provider factory; without a support-library provider the platform WebView stands for itself.
package unnamed;

import android.webkit.WebView;

public final class WebViewProviderHolder {
    public static final WebViewProviderHolder factory = new WebViewProviderHolder();

    public final Object createWebView(WebView webView) {
        return webView;
    }

    public final WebViewProviderHolder getStatics() {
        return this;
    }

    public final String getVariationsHeader() {
        throw FeatureSupport.unsupported();
    }
}
