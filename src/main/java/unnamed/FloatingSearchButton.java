/*
 * Draws a floating round search button as a custom View whose look comes from app preferences.
 * applyStyle reads the visual style, shape, size and opacity, each of which a public override
 * field can replace. It then works out a pixel size and a drawing scale and sets up seven shared
 * Paint objects with defaults and per-style gradients and strokes. onDraw scales the canvas so 100
 * drawing units span baseSize pixels, then paints the chosen style's layered shapes with those
 * paints and a few shape helpers. onDraw only reads this prepared state, so applyStyle must run
 * again after an override or preference changes.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

public final class FloatingSearchButton extends View {
    /**
     * The seven paints are slots that applyStyle fills, and their names do not fix their kind:
     * strokePaint is always a solid fill, and innerShadowPaint is set only by styles 0, 2, 3, 4, 6
     * and 8, which are exactly the styles that draw with it.
     */
    public final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint innerShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint haloPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch rectangle and path shared by every drawing helper; each caller sets them just before
     * drawing, so they carry nothing from one draw to the next.
     */
    public final RectF bounds = new RectF();
    public final Path path = new Path();
    // Width of the button in drawing units; the drawing space is 100 units tall.
    public float unitWidth;
    /**
     * Height of the drawing in pixels, converted from the size in dp.
     */
    public float baseSize;
    /**
     * Width of the drawing in pixels: the dp size times the style's widening multiplier, rounded
     * to whole dp before conversion.
     */
    public float scaledSize;
    /**
     * Pixels per drawing unit, baseSize / 100.
     */
    public float scale;
    public int styleIndex;
    /**
     * Shape from preferences: 1 widens the button and 2 gives drawRoundShadow smaller corner
     * radii.
     */
    public int displayMode;
    /**
     * Chooses which end stays visible when the view is narrower than the drawing: 0 shifts the
     * drawing left so its right end shows, and any other value keeps its left end.
     */
    public int anchorSide = 1;
    /**
     * An override replaces its preference when set: styleOverride at 0 or above, but sizeOverride
     * and alphaOverride only above 0, so an alpha override of 0 falls back to the preference.
     */
    public int styleOverride = -1;
    public int sizeOverride = -1;
    public int alphaOverride = -1;

    /**
     * Calls applyStyle once so the view can be drawn at once; with every override still at -1, all
     * settings come from preferences.
     */
    public FloatingSearchButton(ContextWrapper context) {
        super(context);
        setContentDescription("DorbeVan floating search");
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        applyStyle();
    }

    public final void applyStyle() {
        Context context = getContext();
        styleIndex = styleOverride >= 0 ? styleOverride : AppUtils.getFloatingButtonVisualStyle(context);
        displayMode = AppUtils.getFloatingButtonShape(context);
        // The size in dp defaults to 60 and passes through AppUtils.clamp with bounds 42 and 88;
        // it is read straight from the private preference file.
        float sizeDp = sizeOverride > 0 ? sizeOverride : AppUtils.clamp(context.getSharedPreferences("dorbevan", Context.MODE_PRIVATE).getInt("floatingButtonSize", 60), 42, 88);
        baseSize = AppUtils.dpToPx(context, sizeDp);
        // Style 4 is checked before shape 1, so a style-4 button in shape 1 is widened by 1.45,
        // not 1.25.
        float expandMultiplier = styleIndex == 4 ? 1.45F : displayMode == 1 ? 1.25F : 1.0F;
        // Rounding happens in dp: for 60 dp in style 4, 60 × 1.45 gives 87 dp, which is then
        // converted to pixels.
        scaledSize = AppUtils.dpToPx(context, Math.round(sizeDp * expandMultiplier));
        scale = baseSize / 100.0F;
        // With 60 dp and a multiplier of 1.45, unitWidth comes to about 145 units; with no
        // widening it is 100.
        unitWidth = scaledSize / scale;

        // Every paint except innerShadowPaint gets a default before the switch, so style 9 and
        // higher draw with these. Each helper resets the paint first, so a case below replaces a
        // default outright instead of adding to it. unitWidth must already be set, because
        // gradient centres depend on it.
        applyRadialPaint(shadowPaint, unitWidth * 0.5F - 9.0F, 28.0F, 75.0F, -1660944385, 1759768313, 969595117);
        applyRadialPaint(haloPaint, unitWidth * 0.5F - 8.0F, 35.0F, 42.0F, -1241513985, -2133268237, 1169080021);
        applyStrokePaint(ringPaint, -1598107153, 3.1F);
        applyStrokePaint(outlinePaint, -1610612737, 1.2F);
        applySolidPaint(strokePaint, -1426063361);
        applySolidPaint(highlightPaint, -5852704);

        // Gradient centres and radii are in drawing units, with x measured from unitWidth * 0.5,
        // so gradients follow a widened shape.
        switch (styleIndex) {
            case 0:
                applyRadialPaint(shadowPaint, unitWidth * 0.5F - 10.0F, 32.0F, 79.0F, -805634049, -1293619463, 1938011870);
                applyRadialPaint(innerShadowPaint, unitWidth * 0.5F - 10.0F, 29.0F, 53.0F, -537264385, -1193677060, -1970160415);
                applyRadialPaint(haloPaint, unitWidth * 0.5F - 8.0F, 35.0F, 43.0F, -638255105, -2050104077, 1552858843);
                applyStrokePaint(ringPaint, -1627586561, 2.1F);
                applyStrokePaint(outlinePaint, 1426063359, 1.0F);
                applySolidPaint(strokePaint, 1996488703);
                applySolidPaint(highlightPaint, 1488508397);
                break;
            case 1:
                applyRadialPaint(shadowPaint, unitWidth * 0.5F, 50.0F, 66.0F, -1962934273, 1291577830, 686414074);
                applyLinearPaint(ringPaint, -335148, -1067832, -5329670, -3291908);
                // applyLinearPaint resets the paint to a fill, so the stroke style, width and cap
                // are set again by hand here and in style 5.
                ringPaint.setStyle(Paint.Style.STROKE);
                ringPaint.setStrokeWidth(5.0F);
                ringPaint.setStrokeCap(Paint.Cap.ROUND);
                applyStrokePaint(outlinePaint, -536870913, 1.7F);
                applyRadialPaint(haloPaint, unitWidth * 0.5F - 9.0F, 39.0F, 44.0F, -1627389953, 1694033643, 416993528);
                applySolidPaint(strokePaint, -1644167169);
                applySolidPaint(highlightPaint, -1312705809);
                break;
            case 2:
                applyRadialPaint(shadowPaint, unitWidth * 0.5F - 11.0F, 30.0F, 76.0F, -385875969, -1309282305, 2092021992);
                applyRadialPaint(innerShadowPaint, unitWidth * 0.5F - 13.0F, 24.0F, 61.0F, -352453121, -1041700612, 1670224336);
                applyRadialPaint(haloPaint, unitWidth * 0.5F - 7.0F, 32.0F, 44.0F, -1191182337, 1878126079, 698001875);
                applyStrokePaint(ringPaint, -1644298497, 1.7F);
                applyStrokePaint(outlinePaint, 1504293592, 1.0F);
                applySolidPaint(strokePaint, -1778384897);
                applySolidPaint(highlightPaint, 1560281087);
                break;
            case 3:
                // Linear gradients run diagonally across the whole drawing, from top left to
                // bottom right.
                applyLinearPaint(shadowPaint, -1211566337, -1130052609, -1546803979);
                applyRadialPaint(innerShadowPaint, unitWidth * 0.5F - 15.0F, 25.0F, 78.0F, -1442971649, -2055096321, 1671001569);
                applyRadialPaint(haloPaint, unitWidth * 0.5F - 14.0F, 28.0F, 52.0F, -1308622849, 1252713471, 395608042);
                applyStrokePaint(ringPaint, -2030043137, 1.6F);
                applyStrokePaint(outlinePaint, 956039167, 0.9F);
                applySolidPaint(strokePaint, -1694498817);
                applySolidPaint(highlightPaint, -1429163521);
                break;
            case 4:
                applyLinearPaint(shadowPaint, -1193740820, -1381706529, -1767650330);
                applyLinearPaint(innerShadowPaint, -1997864964, 1690430442, 1067833320);
                applyRadialPaint(haloPaint, unitWidth * 0.5F, 37.0F, 62.0F, 2130706431, 636878847, 83886079);
                applyStrokePaint(ringPaint, -1711276033, 1.5F);
                applyStrokePaint(outlinePaint, 1694498815, 1.0F);
                applySolidPaint(strokePaint, 1711276031);
                applySolidPaint(highlightPaint, -637534209);
                break;
            case 5:
                applyRadialPaint(shadowPaint, unitWidth * 0.5F - 11.0F, 26.0F, 77.0F, -805306369, -1379352886, 1910555326);
                applyLinearPaint(ringPaint, -728113, -356732755, -5923147, -1452079);
                ringPaint.setStyle(Paint.Style.STROKE);
                ringPaint.setStrokeWidth(8.0F);
                ringPaint.setStrokeCap(Paint.Cap.ROUND);
                applyStrokePaint(outlinePaint, -1946158346, 1.5F);
                applyRadialPaint(haloPaint, unitWidth * 0.5F - 9.0F, 35.0F, 54.0F, -889192449, -1947408917, 1255392213);
                applySolidPaint(strokePaint, -1275068417);
                applySolidPaint(highlightPaint, -1981098020);
                break;
            case 6:
                applyLinearPaint(shadowPaint, -1300371726, -1128879620, -1127964171, -1292585244);
                applyRadialPaint(innerShadowPaint, unitWidth * 0.5F - 18.0F, 20.0F, 75.0F, -1174798337, 919202047, 8185343);
                // The halo for styles 6 and 8 sits below and right of the middle, which matches
                // the circles onDraw places at halfWidth + 15 or + 19 near y 70.
                applyRadialPaint(haloPaint, unitWidth * 0.5F + 18.0F, 75.0F, 67.0F, 16765695, 1889261055, -2014792961);
                applyStrokePaint(ringPaint, -1895825409, 1.6F);
                applyStrokePaint(outlinePaint, 1224736767, 1.0F);
                applySolidPaint(strokePaint, -1728053249);
                applySolidPaint(highlightPaint, -1899172358);
                break;
            case 7:
                applyRadialPaint(shadowPaint, unitWidth * 0.5F - 6.0F, 28.0F, 72.0F, -1996488705, 1138156789, 414238943);
                applyRadialPaint(haloPaint, unitWidth * 0.5F - 6.0F, 36.0F, 54.0F, 1879048191, 886564598, 100663295);
                applyStrokePaint(ringPaint, -1040187393, 2.6F);
                applyStrokePaint(outlinePaint, -1517969989, 3.0F);
                applySolidPaint(strokePaint, 2013265919);
                applySolidPaint(highlightPaint, -1719033404);
                break;
            case 8:
                applyRadialPaint(shadowPaint, unitWidth * 0.5F - 14.0F, 23.0F, 79.0F, -637536005, -940059678, -1998610758);
                applyRadialPaint(innerShadowPaint, unitWidth * 0.5F - 14.0F, 22.0F, 60.0F, -905969665, -2097158672, 687256268);
                applyRadialPaint(haloPaint, unitWidth * 0.5F + 18.0F, 80.0F, 62.0F, 167772159, 1542438361, 1806406856);
                applyStrokePaint(ringPaint, -1325400065, 1.8F);
                applyStrokePaint(outlinePaint, 1325400063, 1.0F);
                applySolidPaint(strokePaint, -1157627905);
                applySolidPaint(highlightPaint, 2095559883);
                break;
        }

        // Opacity is read as a percentage, so 80 becomes a View alpha of 0.8; invalidate then asks
        // for a redraw with the new paints.
        float alpha = alphaOverride > 0 ? alphaOverride : AppUtils.getFloatingButtonOpacity(context);
        setAlpha(alpha / 100.0F);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a positive scale has been worked out.
        if (scale <= 0.0F) return;
        // Saving here lets restoreToCount undo the translate and scale below, leaving the canvas
        // as super.onDraw left it.
        int saveCount = canvas.save();

        float viewWidth = getWidth();
        // The shift happens only when the view is narrower than the drawing by more than 1 dp,
        // which ignores rounding gaps. With anchorSide 0, a 100 px view and a 145 px drawing, the
        // canvas moves −45 px so the right end shows; otherwise the left end shows and the rest
        // falls outside the view.
        if (viewWidth < scaledSize - AppUtils.dpToPx(getContext(), 1.0F)) {
            float offsetX = anchorSide == 0 ? viewWidth - scaledSize : 0.0F;
            canvas.translate(offsetX, 0.0F);
        }

        // From here on all coordinates are drawing units: y runs from 0 to 100 and x from 0 to
        // unitWidth.
        canvas.scale(scale, scale);
        float halfWidth = unitWidth * 0.5F;
        int style = styleIndex;

        // Each case paints back to front: shadow layers first, then the ring, then highlights.
        // Style 9 uses the default paints, and an index outside 0 to 9 draws nothing.
        switch (style) {
            case 0:
                drawRoundShadow(canvas, 5.0F, shadowPaint);
                drawRoundShadow(canvas, 11.0F, innerShadowPaint);
                drawRoundShadow(canvas, 18.0F, haloPaint);
                bounds.set(11.0F, 11.0F, unitWidth - 11.0F, 89.0F);
                canvas.drawRoundRect(bounds, 40.0F, 40.0F, ringPaint);
                canvas.drawCircle(halfWidth - 8.0F, 28.0F, 14.0F, strokePaint);
                break;
            case 1:
                drawRoundShadow(canvas, 5.0F, shadowPaint);
                canvas.drawCircle(halfWidth, 50.0F, 30.0F, haloPaint);
                bounds.set(16.0F, 16.0F, unitWidth - 16.0F, 84.0F);
                canvas.drawOval(bounds, ringPaint);
                bounds.set(19.0F, 19.0F, unitWidth - 19.0F, 81.0F);
                canvas.drawOval(bounds, outlinePaint);
                break;
            case 2:
                drawRoundShadow(canvas, 7.0F, shadowPaint);
                drawRoundShadow(canvas, 10.0F, innerShadowPaint);
                drawRoundShadow(canvas, 15.0F, haloPaint);
                bounds.set(11.0F, 11.0F, unitWidth - 11.0F, 89.0F);
                canvas.drawOval(bounds, ringPaint);
                drawHighlightOval(canvas, halfWidth - 12.0F, 26.0F, 28.0F);
                break;
            case 3:
                drawBlob(canvas, 5.0F, 6.0F, unitWidth - 4.0F, 94.0F, shadowPaint);
                drawBlob(canvas, 12.0F, 10.0F, unitWidth - 10.0F, 90.0F, innerShadowPaint);
                canvas.drawCircle(halfWidth - 10.0F, 41.0F, 29.0F, haloPaint);
                drawHighlightOval(canvas, halfWidth - 18.0F, 27.0F, 25.0F);
                break;
            case 4:
                drawRoundShadow(canvas, 9.0F, shadowPaint);
                drawRoundShadow(canvas, 13.0F, innerShadowPaint);
                bounds.set(11.0F, 11.0F, unitWidth - 11.0F, 89.0F);
                canvas.drawRoundRect(bounds, 41.0F, 41.0F, ringPaint);
                bounds.set(18.0F, 18.0F, unitWidth - 18.0F, 50.0F);
                canvas.drawRoundRect(bounds, 20.0F, 20.0F, haloPaint);
                // drawSearchIcon reconfigures outlinePaint. Styles 4 and 7 draw nothing else with
                // it, but it keeps the icon's settings until applyStyle runs again.
                drawSearchIcon(canvas, unitWidth * 0.71F, 47.0F, 14.0F, -352321537, 4.2F);
                break;
            case 5:
                drawRoundShadow(canvas, 6.0F, shadowPaint);
                bounds.set(13.0F, 13.0F, unitWidth - 13.0F, 87.0F);
                canvas.drawOval(bounds, ringPaint);
                bounds.set(18.0F, 18.0F, unitWidth - 18.0F, 82.0F);
                canvas.drawOval(bounds, outlinePaint);
                canvas.drawCircle(halfWidth, 50.0F, 25.0F, haloPaint);
                canvas.drawCircle(halfWidth, 50.0F, 14.0F, strokePaint);
                break;
            case 6:
                drawRoundShadow(canvas, 5.0F, shadowPaint);
                drawRoundShadow(canvas, 8.0F, innerShadowPaint);
                canvas.drawCircle(halfWidth + 15.0F, 69.0F, 26.0F, haloPaint);
                bounds.set(9.0F, 9.0F, unitWidth - 9.0F, 91.0F);
                canvas.drawOval(bounds, ringPaint);
                drawHighlightOval(canvas, halfWidth - 13.0F, 27.0F, 25.0F);
                break;
            case 7:
                drawRoundShadow(canvas, 5.0F, shadowPaint);
                canvas.drawCircle(halfWidth, 50.0F, 35.0F, haloPaint);
                bounds.set(7.0F, 7.0F, unitWidth - 7.0F, 93.0F);
                canvas.drawOval(bounds, ringPaint);
                // The icon takes two passes, a wider stroke underneath and a thinner one on top,
                // both centred 4 units left of the middle.
                drawSearchIcon(canvas, halfWidth - 4.0F, 48.0F, 16.0F, -1224736769, 3.8F);
                drawSearchIcon(canvas, halfWidth - 4.0F, 48.0F, 15.0F, -2004113724, 2.2F);
                break;
            case 8:
                drawRoundShadow(canvas, 4.0F, shadowPaint);
                drawRoundShadow(canvas, 7.0F, innerShadowPaint);
                canvas.drawCircle(halfWidth + 19.0F, 70.0F, 26.0F, haloPaint);
                bounds.set(9.0F, 9.0F, unitWidth - 9.0F, 91.0F);
                canvas.drawOval(bounds, ringPaint);
                // Two small solid ovals set relative to the middle: one near the top left and one
                // inside the lower-right halo circle.
                bounds.set(halfWidth - 25.0F, 16.0F, halfWidth - 6.0F, 28.0F);
                canvas.drawOval(bounds, strokePaint);
                bounds.set(halfWidth + 18.0F, 71.0F, halfWidth + 26.0F, 80.0F);
                canvas.drawOval(bounds, strokePaint);
                break;
            case 9:
                drawRoundShadow(canvas, 6.0F, shadowPaint);
                canvas.drawCircle(halfWidth, 50.0F, 22.0F, haloPaint);
                bounds.set(13.0F, 13.0F, unitWidth - 13.0F, 87.0F);
                canvas.drawOval(bounds, ringPaint);
                bounds.set(15.0F, 15.0F, unitWidth - 15.0F, 85.0F);
                canvas.drawOval(bounds, outlinePaint);
                // A dot near the top right made of a 7-unit highlight circle under a 3-unit solid
                // centre.
                canvas.drawCircle(halfWidth + 25.0F, 21.0F, 7.0F, highlightPaint);
                canvas.drawCircle(halfWidth + 25.0F, 21.0F, 3.0F, strokePaint);
                break;
        }

        canvas.restoreToCount(saveCount);
    }

    /**
     * With null positions the colours are spaced evenly along the diagonal from (0, 0) to
     * (unitWidth, 100), and CLAMP extends the end colours past it. Because the gradient needs
     * unitWidth, this helper is an instance method, unlike the other apply helpers.
     */
    public final void applyLinearPaint(Paint paint, int... colors) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setShader(new LinearGradient(0.0F, 0.0F, unitWidth, 100.0F, colors, null, Shader.TileMode.CLAMP));
    }

    /**
     * Each helper starts with reset, so no shader, style or stroke width from an earlier setup
     * survives.
     */
    public static void applySolidPaint(Paint paint, int color) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(color);
    }

    /**
     * Static, so callers pass a centre they have already worked out from unitWidth.
     */
    public static void applyRadialPaint(Paint paint, float cx, float cy, float radius, int... colors) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setShader(new RadialGradient(cx, cy, radius, colors, null, Shader.TileMode.CLAMP));
    }

    /**
     * Builds on applySolidPaint, so the colour is set and any shader cleared before the paint
     * switches to a stroke with round caps and joins.
     */
    public static void applyStrokePaint(Paint paint, int color, float width) {
        applySolidPaint(paint, color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Draws a ring with a handle running down and to the right. The handle starts 0.68 × radius
     * along each axis, about 0.96 × radius from the centre and just inside the ring, and ends at
     * 1.48 × radius per axis. For radius 14 it runs from (cx+9.52, cy+9.52) to (cx+20.72,
     * cy+20.72). Each call overwrites outlinePaint.
     */
    public final void drawSearchIcon(Canvas canvas, float cx, float cy, float radius, int color, float strokeWidth) {
        applyStrokePaint(outlinePaint, color, strokeWidth);
        canvas.drawCircle(cx, cy, radius, outlinePaint);
        canvas.drawLine(cx + radius * 0.68F, cy + radius * 0.68F, cx + radius * 1.48F, cy + radius * 1.48F, outlinePaint);
    }

    // Draws an oval centred on centerX that lies above anchorY.
    public final void drawHighlightOval(Canvas canvas, float centerX, float anchorY, float size) {
        // The oval is 1.36 × size wide and 0.32 × size tall: for size 28 and anchorY 26 it spans
        // centerX ± 19.04 across and y 12 to about 20.96, filled with strokePaint.
        float halfOvalWidth = 0.68F * size;
        bounds.set(centerX - halfOvalWidth, anchorY - 0.5F * size, centerX + halfOvalWidth, anchorY - size * 0.18F);
        canvas.drawOval(bounds, strokePaint);
    }

    public final void drawBlob(Canvas canvas, float left, float top, float right, float bottom, Paint paint) {
        // Four cubic curves trace the outline clockwise from top centre through the right side,
        // the bottom and the left side, back to top centre. Control points sit up to 8 units
        // outside the given box, so the blob can bulge slightly past it.
        path.reset();
        float centerX = (left + right) * 0.5F;
        float centerY = (top + bottom) * 0.5F;
        path.moveTo(centerX, top);
        path.cubicTo(right - 3.0F, top - 4.0F, right + 8.0F, centerY - 6.0F, right - 2.0F, centerY + 12.0F);
        path.cubicTo(right - 7.0F, bottom - 2.0F, centerX + 8.0F, bottom + 6.0F, centerX - 11.0F, bottom - 3.0F);
        path.cubicTo(left - 8.0F, bottom - 7.0F, left - 7.0F, centerY + 10.0F, left + 5.0F, centerY - 12.0F);
        path.cubicTo(left + 9.0F, top + 7.0F, centerX - 7.0F, top - 7.0F, centerX, top);
        path.close();
        canvas.drawPath(path, paint);
    }

    public final void drawRoundShadow(Canvas canvas, float inset, Paint paint) {
        // The rectangle is inset equally from every edge of the drawing: inset 5 with unitWidth
        // 100 gives (5, 5, 95, 95).
        bounds.set(inset, inset, unitWidth - inset, 100.0F - inset);
        // A radius of 50 is at least half the height of any inset rectangle, so the ends come out
        // fully round; shape 2 uses 24 for squarer corners.
        float radius = displayMode == 2 ? 24.0F : 50.0F;
        canvas.drawRoundRect(bounds, radius, radius, paint);
    }
}
