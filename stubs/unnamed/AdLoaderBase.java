// Stand-in for the ads SDK's base ad loader; this host has no ad network, so a load is only logged.
package unnamed;

import android.util.Log;

public abstract class AdLoaderBase {
    public final AdLoaderParams params;
    public final AdLoaderParams.Request request;

    public AdLoaderBase(AdLoaderParams params) {
        this.params = params;
        this.request = params.request;
    }

    public void startLoading() {
        Log.i("DorbeVanAds", "ad load started (no ad network on this host)");
    }
}
