// Stand-in for the Mobile Ads SDK's NativeAdView: the frame that holds a native ad and the views
// registered for its assets.
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Each setter only stores its view or ad in a field, unlike the SDK's NativeAdView, which
 * registers them for click and impression tracking.
 */
public final class NativeAdLayout extends FrameLayout {
    public View headlineView;
    public View advertiserView;
    public View bodyView;
    public View callToActionView;
    public View iconView;
    public AdMediaView mediaView;
    public LoadedNativeAd nativeAd;

    public NativeAdLayout(Context context) {
        super(context);
    }

    public final void setHeadlineView(View view) {
        this.headlineView = view;
    }

    public final void setAdvertiserView(View view) {
        this.advertiserView = view;
    }

    public final void setBodyView(View view) {
        this.bodyView = view;
    }

    public final void setCallToActionView(View view) {
        this.callToActionView = view;
    }

    public final void setIconView(View view) {
        this.iconView = view;
    }

    public final void setMediaView(AdMediaView view) {
        this.mediaView = view;
    }

    public final void setNativeAd(LoadedNativeAd ad) {
        this.nativeAd = ad;
    }
}
