// Stand-in for the ads SDK's show listener: told when the shown ad is dismissed, or the error code when it failed to show.
package unnamed;

public interface AdShowListener {
    void onAdDismissed(FullScreenAd ad);

    void onAdFailedToShow(int errorCode);
}
