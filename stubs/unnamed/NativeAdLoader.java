// Stand-in for the Mobile Ads SDK's AdLoader as the home ad slot uses it: no network, a load is
// answered on the main thread with one plain placeholder native ad.
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;

public final class NativeAdLoader implements Runnable {
    public final Context context;
    public NativeAdLoadListener listener;

    public NativeAdLoader(Context context) {
        this.context = context;
    }

    public final void load(NativeAdLoadListener listener) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public final void run() {
        this.listener.onAdLoaded(new LoadedNativeAd(
                new AdImage(new ColorDrawable(0xFF5C6BC0)),
                "Placeholder ad",
                "Local ad stand-in",
                "No ad network is used: this card only shows where an ad would appear.",
                "Learn more",
                new ColorDrawable(0xFFB0BEC5)));
    }
}
