package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

/**
 * The Navigation Hold handle. The window is taller than the bar to make it easy to hold; the bar,
 * cornerRadius dp thick (the Height setting), is centred in it. The service sets the alpha.
 */
public final class HoldHandleView extends View {
    public int cornerRadius;
    public int style;
    public final NavButtonPainter painter = new NavButtonPainter();
    public final RectF rect = new RectF();

    public HoldHandleView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (cornerRadius <= 0) return;
        float thickness = cornerRadius * getResources().getDisplayMetrics().density;
        rect.set(0, (getHeight() - thickness) / 2, getWidth(), (getHeight() + thickness) / 2);
        painter.drawStyle(canvas, rect, style);
    }
}
