/*
 * Passes full-screen ad events on to an AdShowListener, which may be null. A dismissal is reported
 * with the ad only when both the listener and the ad are non-null. A failure to show is reported
 * as the AdError's integer code, and only when a listener is set.
 */
package unnamed;

public final class AdDisplayCallback extends FullScreenContentCallback {
    public final AdShowListener listener;
    public final FullScreenAd ad;

    public AdDisplayCallback(AdShowListener listener, FullScreenAd ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdShowListener listener = this.listener;
        if (listener != null) {
            FullScreenAd ad = this.ad;
            if (ad != null) {
                listener.onAdDismissed(ad);
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        AdShowListener listener = this.listener;
        if (listener != null) {
            listener.onAdFailedToShow(error.getCode());
        }
    }
}
