package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

/**
 * The Navigation Hold page's live preview: the bottom of a phone screen with the handle drawn at
 * its real size, and a hold test that confirms after the hold duration. The fields are set by
 * ModernScreens.applyNavHoldSettings, in dp.
 */
public final class NavHoldPreviewView extends View {
    public int width = 136;
    public int height = 6;
    public int opacity = 85;
    public int bottomOffset = 28;
    public int holdDelayMs = 650;
    public int styleIndex;
    public Runnable pendingHide;
    public View hostView = this;
    public boolean holdInProgress;
    public Runnable onHoldConfirmed;
    public final NavButtonPainter painter = new NavButtonPainter();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public NavHoldPreviewView(Context context) {
        super(context);
        setContentDescription("Navigation Hold preview");
    }

    public final void setOnHoldConfirmed(Runnable action) {
        onHoldConfirmed = action;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        boolean dark = Assertions.isDarkMode(getContext());
        // The phone screen, with its bottom edge where the real handle sits.
        paint.setColor(dark ? 0xFF0B1020 : 0xFFF7F9FF);
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, 16 * density, 16 * density, paint);
        // Same geometry as NavigationHoldService: a touch zone max(24, height + 12) dp tall,
        // bottomOffset dp above the bottom, with the bar centred in it.
        float zone = Math.max(24, height + 12) * density;
        float centerY = getHeight() - bottomOffset * density - zone / 2;
        float halfWidth = Math.min(width * density, getWidth()) / 2;
        if (holdInProgress) {
            paint.setColor(Assertions.getAccentColor(getContext()) & 0x40FFFFFF);
            rect.set(getWidth() / 2f - halfWidth, centerY - zone / 2, getWidth() / 2f + halfWidth, centerY + zone / 2);
            canvas.drawRoundRect(rect, zone / 2, zone / 2, paint);
        }
        if (height <= 0 || opacity <= 0) return;
        rect.set(getWidth() / 2f - halfWidth, centerY - height * density / 2, getWidth() / 2f + halfWidth, centerY + height * density / 2);
        int layer = canvas.saveLayerAlpha(rect.left - density, rect.top - density, rect.right + density, rect.bottom + density, Math.round(opacity * 2.55f));
        painter.drawStyle(canvas, rect, styleIndex);
        canvas.restoreToCount(layer);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN -> {
                // The page scrolls; a hold must not turn into a scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
                cancelHold();
                holdInProgress = true;
                pendingHide = this::confirmHold;
                hostView.postDelayed(pendingHide, holdDelayMs);
                invalidate();
            }
            case MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                cancelHold();
                invalidate();
            }
            default -> {
            }
        }
        return true;
    }

    public final void cancelHold() {
        if (pendingHide != null) {
            hostView.removeCallbacks(pendingHide);
            pendingHide = null;
        }
        holdInProgress = false;
    }

    public final void confirmHold() {
        pendingHide = null;
        holdInProgress = false;
        performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        if (onHoldConfirmed != null) onHoldConfirmed.run();
        invalidate();
    }
}
