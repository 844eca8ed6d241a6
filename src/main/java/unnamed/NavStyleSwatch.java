/*
 * Draws one Navigation Hold style as a centred bar: each draw sizes a reused rectangle from the
 * view's size and screen density, then passes it with the style index to the painter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

/**
 * A sample of one Navigation Hold style, drawn with the handle's own painter.
 */
public final class NavStyleSwatch extends View {
    public final int styleIndex;
    public final NavButtonPainter painter = new NavButtonPainter();
    public final RectF rect = new RectF();

    public NavStyleSwatch(Context context, int styleIndex) {
        super(context);
        this.styleIndex = styleIndex;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float halfWidth = getWidth() * 0.34f;
        float halfHeight = 5 * density;
        // A 300 by 100 px view at density 2 gives a 204 by 20 px bar, from 48 to 252 across and 40
        // to 60 down.
        rect.set(getWidth() / 2f - halfWidth, getHeight() / 2f - halfHeight, getWidth() / 2f + halfWidth, getHeight() / 2f + halfHeight);
        painter.drawStyle(canvas, rect, styleIndex);
    }
}
