// Stand-in for the Mobile Ads SDK's NativeAd: the assets of one loaded native ad.
package unnamed;

import android.graphics.drawable.Drawable;

public final class LoadedNativeAd {
    public final AdImage icon;
    public final String headline;
    public final String advertiser;
    public final String body;
    public final String callToAction;
    public final Drawable media;
    public boolean destroyed;

    public LoadedNativeAd(AdImage icon, String headline, String advertiser, String body,
                          String callToAction, Drawable media) {
        this.icon = icon;
        this.headline = headline;
        this.advertiser = advertiser;
        this.body = body;
        this.callToAction = callToAction;
        this.media = media;
    }

    public final String getHeadline() {
        return this.headline;
    }

    public final String getAdvertiser() {
        return this.advertiser;
    }

    public final String getBody() {
        return this.body;
    }

    public final String getCallToAction() {
        return this.callToAction;
    }

    /**
     * Returns a Drawable in this stub, while the SDK's getMediaContent returns a MediaContent
     * object.
     */
    public final Drawable getMediaContent() {
        return this.media;
    }

    public final void destroy() {
        this.destroyed = true;
    }
}
