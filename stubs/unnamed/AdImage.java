// Stand-in for the Mobile Ads SDK's NativeAd.Image: one drawable asset of a native ad.
package unnamed;

public final class AdImage {
    public final Object drawable;

    public AdImage(Object drawable) {
        this.drawable = drawable;
    }
}
