// Stand-in for the ads SDK's ad WebView.
package unnamed;

public final class AdWebView {
}
