package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * The home preview card: a small phone screen on the right, with a search circle being drawn
 * around part of its content. The text of the card is laid over its left side.
 */
public final class ScreenPreviewView extends View implements ValueAnimator.AnimatorUpdateListener {
    public final HomeLayoutBuilder builder;
    /**
     * How much of the circle is drawn, 0..1; the finished picture unless an animation runs.
     */
    public float progress = 1f;
    public ValueAnimator animator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ScreenPreviewView(HomeLayoutBuilder builder, Context context) {
        super(context);
        this.builder = builder;
    }

    /**
     * Draws the circle once over the given time.
     */
    public final void startSweep(long durationMs) {
        stopSweep();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMs);
        animator.addUpdateListener(this);
        animator.start();
    }

    public final void stopSweep() {
        if (animator != null) animator.cancel();
        animator = null;
        progress = 1f;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        progress = (Float) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    protected final void onDetachedFromWindow() {
        stopSweep();
        super.onDetachedFromWindow();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        Context context = getContext();
        float w = getWidth(), h = getHeight();
        float u = Assertions.dpToPx(context, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Assertions.getCardColor(context));
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, 20 * u, 20 * u, paint);

        // The phone stands on the right third, clear of the text on the left.
        float phoneW = Math.min(w * 0.3f, 92 * u), phoneH = h - 22 * u;
        float left = w - phoneW - 18 * u, top = 11 * u;
        paint.setColor(builder.backgroundColor);
        rect.set(left, top, left + phoneW, top + phoneH);
        canvas.drawRoundRect(rect, 14 * u, 14 * u, paint);
        paint.setColor(Assertions.getTrackColor(context));
        for (int line = 0; line < 5; line++) {
            float y = top + 16 * u + line * 17 * u;
            float lineW = (line % 2 == 0 ? 0.74f : 0.52f) * (phoneW - 20 * u);
            rect.set(left + 10 * u, y, left + 10 * u + lineW, y + 7 * u);
            canvas.drawRoundRect(rect, 4 * u, 4 * u, paint);
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * u);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(builder.accentColor);
        float cx = left + phoneW / 2f, cy = top + phoneH * 0.45f, r = phoneW * 0.36f;
        rect.set(cx - r, cy - r * 0.8f, cx + r, cy + r * 0.8f);
        canvas.drawArc(rect, -90f, 360f * progress, false, paint);
    }
}
