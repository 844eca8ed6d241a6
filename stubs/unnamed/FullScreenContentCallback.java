// Stand-in for the ads SDK's FullScreenContentCallback base.
package unnamed;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
