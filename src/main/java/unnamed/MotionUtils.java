package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.StateListAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The motion profile ("Soft", "Fluid+" or "Minimal") and the animations it drives.
 */
public final class MotionUtils {
    private MotionUtils() {
    }

    public static String getMotionProfile(Context context) {
        return AppUtils.getPrefs(context).getString("motionProfile", "Fluid+");
    }

    /**
     * Motion is off for "Minimal" and whenever the system has animations turned off.
     */
    public static boolean isMotionEnabled(Context context) {
        return !"Minimal".equals(getMotionProfile(context)) && ValueAnimator.areAnimatorsEnabled();
    }

    /**
     * A pressed-state animator, so the view keeps its own click and touch handling.
     */
    public static void applyPressFeedback(View view) {
        view.setClickable(true);
        view.setFocusable(true);
        if (!isMotionEnabled(view.getContext())) {
            view.setStateListAnimator(null);
            return;
        }
        StateListAnimator animator = new StateListAnimator();
        animator.addState(new int[]{android.R.attr.state_pressed}, scaleTo(view, 0.97f));
        animator.addState(new int[0], scaleTo(view, 1f));
        view.setStateListAnimator(animator);
    }

    private static ObjectAnimator scaleTo(View view, float scale) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, scale),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, scale));
        animator.setDuration(120);
        return animator;
    }

    /**
     * Fades and lifts the children in one after another; "Soft" is slower than "Fluid+".
     */
    public static void applyEntranceAnimation(ViewGroup group) {
        Context context = group.getContext();
        if (!isMotionEnabled(context)) return;
        long duration = "Soft".equals(getMotionProfile(context)) ? 420 : 280;
        int lift = Assertions.dpToPx(context, 12);
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            child.setAlpha(0f);
            child.setTranslationY(lift);
            child.animate().alpha(1f).translationY(0f).setStartDelay(Math.min(i, 12) * 35L)
                    .setDuration(duration).start();
        }
    }
}
