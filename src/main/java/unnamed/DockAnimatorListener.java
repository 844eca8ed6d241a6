package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import app.dorbevan.FloatingSearchService;

/**
 * Settles the bubble at the end of a dock or reveal animation, like animateToDock does when
 * there is nothing to animate.
 */
public final class DockAnimatorListener extends AnimatorListenerAdapter {
    public final FloatingSearchService service;
    public final ValueAnimator animator;
    public final int targetX;
    public final int targetWidth;
    public final boolean nextDocked;

    public DockAnimatorListener(FloatingSearchService service, ValueAnimator animator, int targetX, int targetWidth, boolean nextDocked) {
        this.service = service;
        this.animator = animator;
        this.targetX = targetX;
        this.targetWidth = targetWidth;
        this.nextDocked = nextDocked;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // cancelAnimation clears positionAnimator before cancel(), so a cancelled run ends here.
        if (service.positionAnimator != animator) return;
        service.positionAnimator = null;
        service.bubbleParams.x = targetX;
        service.bubbleParams.width = targetWidth;
        service.docked = nextDocked;
        service.repositionBubble();
        if (!nextDocked) service.scheduleAutoDock();
    }
}
