/*
 * Builds a native ad card from a loaded ad and mounts it in a host's frame, or passes a failure
 * message to a status callback. The single host object is cast to NativeAdHost in onAdLoaded and
 * to StatusCallback in onFailure, so each callback works only when the host has the matching type.
 * The card is a NativeAdLayout holding a vertical column with a label row, an icon and headline
 * row, media, and optional body and call-to-action. Each asset view is registered with the layout
 * as it is built, and the ad itself is set only after all of them, just before mounting.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Renders a loaded native ad into the host's container, or reports an OCR failure
 * to a status callback, depending on what {@code host} is.
 */
public final class NativeAdRenderer2 implements NativeAdLoadListener, OnFailureListener {
    /**
     * Untyped on purpose of this class's two roles: each callback casts it to the type it needs.
     */
    public final Object host;

    public NativeAdRenderer2(Object obj) {
        this.host = obj;
    }

    @Override
    public void onAdLoaded(LoadedNativeAd loadedAd) {
        NativeAdHost slot = (NativeAdHost) this.host;
        Activity act = slot.activity;
        FrameLayout frame = slot.container;

        // Activity / window guards
        if (slot.destroyed || act.isFinishing() || act.isDestroyed()
                || !frame.isAttachedToWindow()) {
            // The new ad is destroyed instead of shown when the host is destroyed, the activity is
            // finishing or destroyed, or the frame is detached from its window.
            loadedAd.destroy();
            return;
        }

        // Release the ad that was shown before
        LoadedNativeAd previous = slot.currentAd;
        // Destroying the earlier ad before replacing it keeps currentAd as the only ad this host
        // holds.
        if (previous != null) {
            previous.destroy();
        }
        slot.currentAd = loadedAd;

        // Colours
        int colorTextMain = Assertions.getTextColor(act);
        int colorTextSub  = Assertions.getBodyColor(act);
        int colorCardBg   = Assertions.isDarkMode(act) ? -15394003 : -1;

        // The host converts dp to pixels; pad spaces the icon, media and body, and pad2 pads the
        // content column.
        int pad  = slot.dp(11f);
        int pad2 = slot.dp(15f);

        // Ad layout root
        NativeAdLayout adView = new NativeAdLayout(act);
        adView.setBackground(Assertions.createRoundedBackground(colorCardBg, 19, act));
        adView.setContentDescription("Advertisement");

        // Inner vertical container
        LinearLayout content = new LinearLayout(act);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad2, slot.dp(14f), pad2, pad2);
        adView.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Row 1 — "Ad" pill + "Sponsored"
        LinearLayout row1 = new LinearLayout(act);
        row1.setGravity(Gravity.CENTER_VERTICAL);

        TextView adLabel = slot.createLabel("Ad", 11, -15370388, true);
        int padH = slot.dp(8f);
        int padV = slot.dp(3f);
        adLabel.setPadding(padH, padV, padH, padV);
        adLabel.setBackground(Assertions.createRoundedBackground(-2558225, 7, act));
        row1.addView(adLabel);

        TextView sponsored = slot.createLabel("Sponsored", 12, colorTextSub, false);
        LinearLayout.LayoutParams sponsoredLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sponsoredLp.leftMargin = slot.dp(9f);
        row1.addView(sponsored, sponsoredLp);
        content.addView(row1);

        // Row 2 — icon (left) + headline/advertiser (right)
        LinearLayout row2 = new LinearLayout(act);
        row2.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams row2Lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        row2Lp.topMargin = slot.dp(10f);
        content.addView(row2, row2Lp);

        // Icon (42x42)
        ImageView iconView = new ImageView(act);
        AdImage icon = loadedAd.icon;
        // The icon is added and registered only when a drawable exists; otherwise the text column
        // fills the whole row.
        if (icon != null && icon.drawable != null) {
            iconView.setImageDrawable((Drawable) icon.drawable);
            iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(
                    slot.dp(42f), slot.dp(42f));
            iconLp.rightMargin = pad;
            row2.addView(iconView, iconLp);
            adView.setIconView(iconView);
        }

        // Headline + advertiser column
        LinearLayout textCol = new LinearLayout(act);
        textCol.setOrientation(LinearLayout.VERTICAL);
        // Width 0 with weight 1 gives the text column whatever width is left after the icon.
        row2.addView(textCol, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        String headline = loadedAd.getHeadline();
        TextView headlineTv = slot.createLabel(headline, 16, colorTextMain, true);
        headlineTv.setMaxLines(2);
        textCol.addView(headlineTv);
        adView.setHeadlineView(headlineTv);

        // The advertiser line is added only for a non-empty name, so no advertiser view is
        // registered otherwise.
        if (loadedAd.getAdvertiser() != null && !loadedAd.getAdvertiser().isEmpty()) {
            TextView advertiserTv = slot.createLabel(loadedAd.getAdvertiser(), 12, colorTextSub, false);
            textCol.addView(advertiserTv);
            adView.setAdvertiserView(advertiserTv);
        }

        // Media view (video / image) — 130dp tall
        AdMediaView mediaView = new AdMediaView(act);
        LinearLayout.LayoutParams mediaLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, slot.dp(130f));
        mediaLp.topMargin = pad;
        content.addView(mediaView, mediaLp);
        adView.setMediaView(mediaView);

        // The media view is always added and registered, but GONE takes it out of the layout when
        // there is no media content.
        if (loadedAd.getMediaContent() != null) {
            mediaView.setMediaContent(loadedAd.getMediaContent());
        } else {
            mediaView.setVisibility(View.GONE);
        }

        // Body text
        if (loadedAd.getBody() != null && !loadedAd.getBody().isEmpty()) {
            // Body text is shown only when non-empty and is capped at two lines, like the
            // headline.
            TextView body = slot.createLabel(loadedAd.getBody(), 13, colorTextSub, false);
            body.setMaxLines(2);
            LinearLayout.LayoutParams bodyLp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bodyLp.topMargin = pad;
            content.addView(body, bodyLp);
            adView.setBodyView(body);
        }

        // CTA button — 42dp tall
        if (loadedAd.getCallToAction() != null && !loadedAd.getCallToAction().isEmpty()) {
            // The call-to-action is built only when its text is non-empty, as a centred 42dp-high
            // label.
            TextView cta = slot.createLabel(loadedAd.getCallToAction(), 13, -15242646, true);
            cta.setGravity(Gravity.CENTER);
            cta.setBackground(Assertions.createRoundedBackground(-2099468, 13, act));
            LinearLayout.LayoutParams ctaLp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, slot.dp(42f));
            ctaLp.topMargin = slot.dp(12f);
            content.addView(cta, ctaLp);
            adView.setCallToActionView(cta);
        }

        // Register the ad with the layout
        adView.setNativeAd(loadedAd);

        // Mount into frame
        frame.removeAllViews();
        // The frame was cleared just above, so it holds only this card before it is made visible.
        frame.addView(adView);
        frame.setVisibility(View.VISIBLE);

        Log.i("DorbeVanNativeAd", "Native SDK ad loaded in Home only; mode=" + "production");
    }

    /**
     * Sends the exception message with the flag set to true.
     */
    @Override
    public void onFailure(Exception exception) {
        ((StatusCallback) this.host).accept("OCR failed: " + exception.getMessage(), true);
    }
}
