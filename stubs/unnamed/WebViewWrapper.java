// Stand-in for androidx.webkit's WebViewProviderAdapter over a provider.
package unnamed;

public final class WebViewWrapper {
    public final Object provider;
    public final int flags;

    public WebViewWrapper(Object provider, int flags) {
        this.provider = provider;
        this.flags = flags;
    }
}
