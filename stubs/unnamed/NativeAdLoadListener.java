// Stand-in for the Mobile Ads SDK's native-ad loaded listener (NativeAd.OnNativeAdLoadedListener).
package unnamed;

public interface NativeAdLoadListener {
    void onAdLoaded(LoadedNativeAd ad);
}
