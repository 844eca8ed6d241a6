package unnamed;

import android.animation.ValueAnimator;

import app.dorbevan.FloatingSearchService;

/**
 * Moves and resizes the bubble window along a dock or reveal animation.
 */
public final class DockUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FloatingSearchService service;
    public final ValueAnimator animator;
    public final int startX;
    public final int targetX;
    public final int startWidth;
    public final int targetWidth;

    public DockUpdateListener(FloatingSearchService service, ValueAnimator animator, int startX, int targetX, int startWidth, int targetWidth) {
        this.service = service;
        this.animator = animator;
        this.startX = startX;
        this.targetX = targetX;
        this.startWidth = startWidth;
        this.targetWidth = targetWidth;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // A replaced or cancelled animation must not move the bubble any more.
        if (service.positionAnimator != animator || !service.shown) return;
        float fraction = animator.getAnimatedFraction();
        service.bubbleParams.x = Math.round(startX + (targetX - startX) * fraction);
        service.bubbleParams.width = Math.round(startWidth + (targetWidth - startWidth) * fraction);
        service.repositionBubble();
    }
}
