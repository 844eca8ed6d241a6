/*
 * Paints a pill-shaped indicator inside given bounds in styles 0 to 9, matching the name and
 * description arrays. drawStyle clamps the style, rebuilds two cached gradients when style or
 * bounds change, then layers pills from wide faint halos to body, outlines and highlights. Three
 * paints and one scratch rectangle are reused across calls, so the helpers change shared state in
 * the order drawStyle calls them.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Draws the pill-shaped nav hold indicator in one of ten selectable styles.
 */
public final class NavButtonPainter {

  public static final String[] STYLE_NAMES = {
      "Classic Solid",
      "Gradient Glow",
      "Soft Glow",
      "Frosted Glass",
      "Neon Core",
      "Dual Tone",
      "Minimal Line",
      "Segmented Glow",
      "Pill Outline",
      "Glass Gradient"
  };

  public static final String[] STYLE_DESCRIPTIONS = {
      "Clean cyan",
      "Cyan to violet",
      "Soft luminous cyan",
      "Icy frosted blue",
      "Neon outline",
      "Blue and peach",
      "Fine slate line",
      "Subtle center glow",
      "Airy cyan outline",
      "Pearl blue to lilac"
  };

  public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
  public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
  public final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
  /**
   * Scratch rectangle shared by inset, the per-style shapes and drawInnerHighlight; each writer
   * overwrites it, so a shape stored here must be drawn before the next write.
   */
  public final RectF tempRect = new RectF();
  public LinearGradient horizontalShader;
  public LinearGradient verticalShader;
  /**
   * -1 never equals a clamped style, so the first drawStyle call always builds the shaders.
   */
  public int lastStyle = -1;
  public float lastLeft;
  public float lastTop;
  public float lastRight;
  public float lastBottom;


  /**
   * Reads the saved style from private shared preferences, defaulting to 0, and clamps it, so a
   * stored 12 becomes 9 and -3 becomes 0.
   */
  public static int readStyle(android.content.ContextWrapper context) {
    return Math.max(0, Math.min(9, context.getSharedPreferences("dorbevan", Context.MODE_PRIVATE)
        .getInt("navHoldStyle", 0)));
  }

  public void drawStyle(Canvas canvas, RectF bounds, int style) {
    if (bounds.width() <= 0 || bounds.height() <= 0) return;
    // Clamping keeps the switch below within 0 to 9, so style 14 draws as 9 through the default
    // branch.
    style = Math.max(0, Math.min(9, style));

    final float h = bounds.height();
    // Rebuild the shaders only when the style or the bounds change.
    if (style != lastStyle
        || lastLeft != bounds.left || lastTop != bounds.top || lastRight != bounds.right || lastBottom != bounds.bottom) {
      lastStyle = style;
      lastLeft = bounds.left;
      lastTop = bounds.top;
      lastRight = bounds.right;
      lastBottom = bounds.bottom;
      int[] colors;
      // Only styles 1, 3, 5, 7 and 9 call applyGradientFill and get three-stop ramps; even styles
      // still build a flat two-stop shader that no case reads.
      switch (style) {
        case 1 -> colors = new int[]{0xFF27C8F2, 0xFF649FFC, 0xFFC14BED};
        case 3 -> colors = new int[]{0xC8F5FFFF, 0xB1C0E6FA, 0xB8A8D7F6};
        case 5 -> colors = new int[]{0xFF40C6F4, 0xFF9CC6E9, 0xFFFFCDA8};
        case 7 -> colors = new int[]{0xFFB7D8F7, 0xFFBFEAFF, 0xFFB2CAEF};
        case 9 -> colors = new int[]{0xFFB9FBFF, 0xFFB1BBFF, 0xFFE3ADFD};
        default -> colors = new int[]{0xFF29C2E8, 0xFF29C2E8};
      }
      // Left-to-right ramp along the vertical center; null positions spread the stops evenly, and
      // CLAMP holds the end colors past the bounds.
      horizontalShader = new LinearGradient(bounds.left, bounds.centerY(), bounds.right,
          bounds.centerY(), colors, null, Shader.TileMode.CLAMP);
      // Top-to-bottom white fade, strong at the top and nearly clear past 55 percent, read only by
      // drawInnerHighlight.
      verticalShader = new LinearGradient(bounds.left, bounds.top, bounds.left, bounds.bottom,
          new int[]{0xCCFFFFFF, 0x18FFFFFF, 0x00FFFFFF}, new float[]{0f, 0.55f, 1f},
          Shader.TileMode.CLAMP);
    }
    final Paint p = strokePaint;
    final RectF r = tempRect;
    final Paint f = fillPaint;

    switch (style) {
      case 0:
        setFillColor(0xFF2CC4E9);
        drawPill(canvas, bounds, f);
        break;

      case 1:
        // inset grows the rectangle: with h = 10 this halo is 4.8 wider and 9.2 taller than the
        // bounds, drawn faintest and first, under a smaller brighter halo and then the body.
        inset(bounds, h * 0.24f, h * 0.46f);
        setFillColor(0x203BAEF1);
        drawPill(canvas, r, f);
        inset(bounds, h * 0.10f, h * 0.22f);
        setFillColor(0x385F9AF5);
        drawPill(canvas, r, f);
        applyGradientFill();
        drawPill(canvas, bounds, f);
        break;

      case 2:
        inset(bounds, h * 0.27f, h * 0.62f);
        setFillColor(0x1432C7F7);
        drawPill(canvas, r, f);
        inset(bounds, h * 0.12f, h * 0.30f);
        setFillColor(0x4148D7FA);
        drawPill(canvas, r, f);
        setFillColor(0xFF26C6ED);
        drawPill(canvas, bounds, f);
        strokeOutline(0xFFFAFFFF, Math.max(0.9f, h * 0.13f));
        drawPill(canvas, bounds, p);
        break;

      case 3:
        inset(bounds, h * 0.08f, h * 0.30f);
        setFillColor(0x1446BDEB);
        drawPill(canvas, r, f);
        applyGradientFill();
        drawPill(canvas, bounds, f);
        strokeOutline(0xC7FFFFFF, Math.max(0.8f, h * 0.14f));
        drawPill(canvas, bounds, p);
        drawInnerHighlight(canvas, bounds);
        break;

      case 4:
        inset(bounds, h * 0.25f, h * 0.45f);
        setFillColor(0x1C0ABEF2);
        drawPill(canvas, r, f);
        inset(bounds, h * 0.12f, h * 0.24f);
        setFillColor(0x4C16D5F8);
        drawPill(canvas, r, f);
        setFillColor(0xD7F9FFFF);
        drawPill(canvas, bounds, f);
        strokeOutline(0xFF28D5F6, Math.max(1.1f, h * 0.29f));
        drawPill(canvas, bounds, p);
        break;

      case 5:
        applyGradientFill();
        drawPill(canvas, bounds, f);
        break;

      case 6:
        // Thin bar centered vertically across the full width; at h = 4 it is 1.72 tall, and the
        // 1.25 floor keeps very short bounds visible.
        float barHeight = Math.max(1.25f, h * 0.43f);
        r.set(bounds.left, bounds.centerY() - barHeight / 2f, bounds.right,
            bounds.centerY() + barHeight / 2f);
        setFillColor(0xFFA9B8D6);
        drawPill(canvas, r, f);
        break;

      case 7:
        float outerRoundInset = h * 0.12f;
        inset(bounds, outerRoundInset, h * 0.24f);
        setFillColor(0x2849B8EF);
        drawPill(canvas, r, f);
        applyGradientFill();
        drawPill(canvas, bounds, f);
        // Centered wing and core pills span 32 and 24 percent of the width; the core reuses the
        // 0.12h halo spread as its half height and is drawn brighter on top.
        float wingHalfHeight = h * 0.22f;
        r.set(bounds.centerX() - bounds.width() * 0.16f, bounds.centerY() - wingHalfHeight,
            bounds.centerX() + bounds.width() * 0.16f, bounds.centerY() + wingHalfHeight);
        setFillColor(0x96F6FFFF);
        drawPill(canvas, r, f);
        float coreHalfHeight = outerRoundInset;
        r.set(bounds.centerX() - bounds.width() * 0.12f, bounds.centerY() - coreHalfHeight,
            bounds.centerX() + bounds.width() * 0.12f, bounds.centerY() + coreHalfHeight);
        setFillColor(0xFFF8FFFF);
        drawPill(canvas, r, f);
        strokeOutline(0xCCFFFFFF, Math.max(0.8f, h * 0.10f));
        drawPill(canvas, bounds, p);
        break;

      case 8:
        // Almost transparent fill, then an outline on a rectangle shrunk by 0.1h per side so the
        // stroke stays inside the bounds.
        setFillColor(0x08FFFFFF);
        drawPill(canvas, bounds, f);
        float inlineInset = h * 0.10f;
        r.set(bounds.left + inlineInset, bounds.top + inlineInset, bounds.right - inlineInset,
            bounds.bottom - inlineInset);
        strokeOutline(0xFF28BDF0, Math.max(1.0f, h * 0.16f));
        drawPill(canvas, r, p);
        break;

      default:
        inset(bounds, h * 0.15f, h * 0.25f);
        setFillColor(0x20738FFE);
        drawPill(canvas, r, f);
        applyGradientFill();
        drawPill(canvas, bounds, f);
        strokeOutline(0xCAFFFFFF, Math.max(1.0f, h * 0.12f));
        drawPill(canvas, bounds, p);
        drawInnerHighlight(canvas, bounds);
        break;
    }

    f.setShader(null);
  }

  /**
   * Clears any shader first, or the paint would draw the gradient instead of this color.
   */
  public void setFillColor(int color) {
    fillPaint.setShader(null);
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setColor(color);
  }

  /**
   * Opaque white leaves the gradient at full strength, since the paint's alpha also applies to
   * shaded drawing.
   */
  public void applyGradientFill() {
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setColor(0xFFFFFFFF);
    fillPaint.setShader(horizontalShader);
  }

  public void strokeOutline(int color, float width) {
    strokePaint.setShader(null);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(Math.max(0.8f, width));
    strokePaint.setStrokeCap(Paint.Cap.ROUND);
    strokePaint.setColor(color);
  }

  public void drawInnerHighlight(Canvas canvas, RectF bounds) {
    Paint glow = glowPaint;
    glow.setShader(verticalShader);
    glow.setColor(0xFFFFFFFF);
    glow.setStyle(Paint.Style.FILL);
    // Covers the top part only: at h = 10 it starts 1.2 below the top and 1.4 in from each side,
    // and ends at the center line, 3.8 tall.
    float inset = bounds.height() * 0.12f;
    float edge = bounds.height() * 0.14f;
    RectF highlightRect = tempRect;
    highlightRect.set(bounds.left + edge, bounds.top + inset, bounds.right - edge, bounds.bottom - inset);
    highlightRect.bottom = Math.min(highlightRect.bottom, bounds.centerY());
    if (highlightRect.height() > 0) {
      drawPill(canvas, highlightRect, glow);
    }
  }

  public void inset(RectF bounds, float dx, float dy) {
    tempRect.set(bounds.left - dx, bounds.top - dy, bounds.right + dx, bounds.bottom + dy);
  }

  /**
   * A radius of half the height gives fully round ends; the 0.5 floor keeps corners rounded on
   * very thin rectangles.
   */
  public static void drawPill(Canvas canvas, RectF bounds, Paint paint) {
    canvas.drawRoundRect(bounds, Math.max(0.5f, bounds.height() / 2f),
        Math.max(0.5f, bounds.height() / 2f), paint);
  }
}
