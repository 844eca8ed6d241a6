/*
 * Shows a bitmap scaled to fit and centered, and lets the user mark a region of it. The user can
 * drag corner handles, draw a stroke whose bounding box becomes the region (or that is kept as a
 * freeform outline when it loops back to its start), or tap. A tap snaps to the nearest text block
 * or to a fixed square. onDraw works out scale, offsetX and offsetY, which touch handling,
 * clamping and the conversion back to bitmap pixels all rely on. The selection is stored in view
 * coordinates. Each finished gesture increments selectionRevision and runs the listener.
 */
package unnamed;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ScreenSelectionView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final RectF bitmapRect = new RectF();
    public final Matrix shaderMatrix = new Matrix();
    public final Matrix transformMatrix = new Matrix();
    /**
     * The sweep gradient is centered at the origin. onDraw moves it to the selection's center
     * through shaderMatrix.
     */
    public final SweepGradient gradientShader = new SweepGradient(0, 0, new int[]{0xff4285F4, 0xffEA4335, 0xffFBBC05, 0xff34A853, 0xff4285F4}, null);
    public final Path path = new Path();
    public Bitmap bitmap;
    /**
     * In view coordinates. Null means no selection, and getSelectionRect then treats the whole
     * bitmap as selected.
     */
    public RectF selection;
    /**
     * Set on every onDraw: scale fits the whole bitmap in the view, and the offsets center it.
     */
    public float scale, offsetX, offsetY;
    /**
     * A negative prevScale means no placement has been recorded yet, so the first draw after a new
     * bitmap does no remapping.
     */
    public float prevScale = -1f, prevOffsetX, prevOffsetY;
    /**
     * Bounding box of the current stroke in view coordinates. Each stroke gesture turns it into
     * the selection.
     */
    public float pathLeft, pathTop, pathRight, pathBottom;
    public float pathLength;
    public float downX, downY;
    public float lastX, lastY;
    /**
     * Number of points in the current stroke. It is set to 0 when a tap snaps to a rectangle, so
     * the result is drawn as a rounded rectangle rather than as the path.
     */
    public int pointCount;
    /**
     * 0 while no corner handle is being dragged.
     */
    public int activeHandle;
    public boolean freeformSelection;
    /**
     * Goes up by one on each reported change, so callers can spot a new selection by comparing
     * values.
     */
    public int selectionRevision;
    /**
     * Rectangles in bitmap pixel coordinates, compared against touch points mapped back through
     * scale and offset.
     */
    public ArrayList smartTextBlocks = new ArrayList();
    public Runnable selectionChangedListener;

    public ScreenSelectionView(ContextWrapper context) {
        super(context);
        setBackgroundColor(0xff0A1725);
        setClickable(true);
        setContentDescription("Screen selection. Double tap to select center or draw a region.");
    }

    /**
     * Resets all selection and stroke state. It also resets prevScale, so the new bitmap's first
     * layout is not taken as a move of the old one.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        selection = null;
        pointCount = 0;
        activeHandle = 0;
        freeformSelection = false;
        prevScale = -1f;
        path.reset();
        invalidate();
    }

    public void setOnSelectionChangedListener(Runnable selectionChangedListener) {
        this.selectionChangedListener = selectionChangedListener;
    }

    public int getSelectionRevision() {
        return selectionRevision;
    }

    public void setSmartTextBlocks(List<Rect> spots) {
        // The list is copied, so later changes to the caller's list have no effect. Null gives an
        // empty list.
        smartTextBlocks = spots == null ? new ArrayList() : new ArrayList(spots);
    }

    public final void notifySelectionChanged() {
        selectionRevision++;
        if (selectionChangedListener != null) {
            selectionChangedListener.run();
        }
    }

    /**
     * The crop is the rectangular bounding box even for a freeform selection. Drawing the source
     * at minus left and minus top onto a bitmap of the rect's size copies just that area.
     */
    public final Bitmap cropSelection() {
        Rect rect = getSelectionRect();
        if (rect == null) {
            return null;
        }
        Bitmap cropped = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        Canvas cropCanvas = new Canvas(cropped);
        Paint cropPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        cropCanvas.drawBitmap(bitmap, -rect.left, -rect.top, cropPaint);
        return cropped;
    }

    public final Rect getSelectionRect() {
        if (bitmap == null) {
            return null;
        }
        RectF r = selection;
        if (r == null) {
            r = new RectF(offsetX, offsetY, offsetX + bitmap.getWidth() * scale, offsetY + bitmap.getHeight() * scale);
        }
        // View coordinates map back to pixels as (v - offset) / scale. The start is clamped into
        // the bitmap, and the size is kept between 1 and what remains. Example: a 1000x500 bitmap
        // in a 500x500 view gives scale 0.5 and offsetY 125. A selection at left 100, top 150, 50
        // wide and 25 high becomes the pixel rect (200, 50, 300, 100).
        int x = Math.max(0, Math.min(bitmap.getWidth() - 1, Math.round((r.left - offsetX) / scale)));
        int y = Math.max(0, Math.min(bitmap.getHeight() - 1, Math.round((r.top - offsetY) / scale)));
        int width = Math.min(bitmap.getWidth() - x, Math.max(1, Math.round(r.width() / scale)));
        int height = Math.min(bitmap.getHeight() - y, Math.max(1, Math.round(r.height() / scale)));
        return new Rect(x, y, x + width, y + height);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        // The smaller of the two ratios fits the whole bitmap. The leftover space is split evenly
        // on both sides of the other axis.
        scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float drawWidth = bitmap.getWidth() * scale;
        float drawHeight = bitmap.getHeight() * scale;
        offsetX = (getWidth() - drawWidth) / 2f;
        offsetY = (getHeight() - drawHeight) / 2f;
        // Re-map the stored path and selection when the bitmap's on-screen placement changes.
        if (prevScale > 0f && (Math.abs(prevScale - scale) > 0.0001f || Math.abs(prevOffsetX - offsetX) > 0.5f || Math.abs(prevOffsetY - offsetY) > 0.5f)) {
            // Maps old view coordinates back to bitmap space, scales them to the new size and adds
            // the new offset. Example: with prevScale 0.5 and offset 0 changing to scale 1 and
            // offsetX 20, x = 100 becomes 220.
            transformMatrix.reset();
            transformMatrix.postTranslate(-prevOffsetX, -prevOffsetY);
            transformMatrix.postScale(scale / prevScale, scale / prevScale);
            transformMatrix.postTranslate(offsetX, offsetY);
            path.transform(transformMatrix);
            if (selection != null) {
                transformMatrix.mapRect(selection);
            }
        }
        // Recorded after the remap, so the next draw compares against this frame's placement.
        prevScale = scale;
        prevOffsetX = offsetX;
        prevOffsetY = offsetY;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xffffffff);
        bitmapRect.set(offsetX, offsetY, offsetX + drawWidth, offsetY + drawHeight);
        canvas.drawBitmap(bitmap, null, bitmapRect, paint);
        if (selection != null) {
            paint.setColor(0x77000000);
            // Four bands (above, below, left of and right of the selection) dim everything outside
            // it.
            canvas.drawRect(0f, 0f, getWidth(), selection.top, paint);
            canvas.drawRect(0f, selection.bottom, getWidth(), getHeight(), paint);
            canvas.drawRect(0f, selection.top, selection.left, selection.bottom, paint);
            canvas.drawRect(selection.right, selection.top, getWidth(), selection.bottom, paint);
            paint.setColor(0xff4285F4);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dpToPx(4));
            paint.setShadowLayer(dpToPx(5), 0, 0, 0x664285F4);
            float centerX = selection.centerX();
            float selectionCenterY = selection.centerY();
            // Moving the gradient's center to the selection's center makes the colors sweep around
            // the selection.
            shaderMatrix.setTranslate(centerX, selectionCenterY);
            gradientShader.setLocalMatrix(shaderMatrix);
            paint.setShader(gradientShader);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            // The path is drawn only for a stroke that was kept as freeform. Every other selection
            // gets a rounded rectangle.
            if (pointCount >= 3 && freeformSelection) {
                canvas.drawPath(path, paint);
            } else {
                canvas.drawRoundRect(selection, dpToPx(12), dpToPx(12), paint);
            }
            // The paint is also used for the bitmap at the start of each frame, so the shader and
            // shadow must be cleared before the next draw.
            paint.setShader(null);
            paint.clearShadowLayer();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xffffffff);
            float cornerRadius = dpToPx(7);
            // Each corner handle is a white disc with a blue ring drawn over it.
            canvas.drawCircle(selection.left, selection.top, cornerRadius, paint);
            canvas.drawCircle(selection.right, selection.top, cornerRadius, paint);
            canvas.drawCircle(selection.left, selection.bottom, cornerRadius, paint);
            canvas.drawCircle(selection.right, selection.bottom, cornerRadius, paint);
            paint.setColor(0xff4285F4);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dpToPx(2));
            canvas.drawCircle(selection.left, selection.top, cornerRadius, paint);
            canvas.drawCircle(selection.right, selection.top, cornerRadius, paint);
            canvas.drawCircle(selection.left, selection.bottom, cornerRadius, paint);
            canvas.drawCircle(selection.right, selection.bottom, cornerRadius, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            // Without a bitmap the event is not consumed.
            return false;
        }
        // Clamping keeps every gesture inside the displayed bitmap.
        float x = clampX(event.getX());
        float y = clampY(event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Corner handles are numbered 1 top-left, 2 top-right, 3 bottom-left, 4 bottom-right.
                int handle = 0;
                // Handles can be grabbed only when the selection is at least 18dp each way. A
                // smaller one, such as the zero-size rect made by the last down, starts a new
                // stroke instead. The nearest corner within 34dp wins, and because the test uses
                // <=, a tie goes to the later corner.
                if (selection != null && !(selection.width() < dpToPx(18)) && !(selection.height() < dpToPx(18))) {
                    float touchRadius = dpToPx(34);
                    float[] handlesX = new float[]{selection.left, selection.right, selection.left, selection.right};
                    float[] handlesY = new float[]{selection.top, selection.top, selection.bottom, selection.bottom};
                    float nearestDistanceSquared = touchRadius * touchRadius;
                    for (int i = 0; i < 4; i++) {
                        float dx = x - handlesX[i];
                        float dy = y - handlesY[i];
                        float distanceSquared = dy * dy + dx * dx;
                        if (distanceSquared <= nearestDistanceSquared) {
                            handle = i + 1;
                            nearestDistanceSquared = distanceSquared;
                        }
                    }
                }
                activeHandle = handle;
                // Dragging a handle drops the freeform path, since the result is a plain
                // rectangle.
                if (activeHandle != 0) {
                    path.reset();
                    pointCount = 0;
                    freeformSelection = false;
                } else {
                    // A new stroke starts here with zero-size bounds and a zero-size selection at
                    // the touch point.
                    pathRight = x;
                    pathLeft = x;
                    pathBottom = y;
                    pathTop = y;
                    pointCount = 1;
                    freeformSelection = false;
                    lastX = x;
                    downX = x;
                    lastY = y;
                    downY = y;
                    pathLength = 0;
                    path.reset();
                    path.moveTo(x, y);
                    selection = new RectF(x, y, x, y);
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (activeHandle != 0) {
                    if (selection != null && activeHandle != 0) {
                        // A moved edge stops 30dp from the opposite edge. Example at density 1:
                        // with right at 300, dragging the left handle to x = 290 gives left = 270.
                        float minimum = dpToPx(30);
                        float left = selection.left;
                        float top = selection.top;
                        float right = selection.right;
                        float bottom = selection.bottom;
                        if (activeHandle == 1 || activeHandle == 3) {
                            left = Math.min(x, right - minimum);
                        }
                        if (activeHandle == 2 || activeHandle == 4) {
                            right = Math.max(x, left + minimum);
                        }
                        if (activeHandle == 1 || activeHandle == 2) {
                            top = Math.min(y, bottom - minimum);
                        }
                        if (activeHandle == 3 || activeHandle == 4) {
                            bottom = Math.max(y, top + minimum);
                        }
                        selection.set(clampX(left), clampY(top), clampX(right), clampY(bottom));
                    }
                    // Only the up event releases the handle and reports the change. Moves only
                    // redraw.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        activeHandle = 0;
                        performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                        notifySelectionChanged();
                        performClick();
                    }
                    invalidate();
                    return true;
                }
                // Both move and up extend the stroke: the length, the path and the bounding box.
                pathLength += (float) Math.hypot(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                path.lineTo(x, y);
                pointCount++;
                pathLeft = Math.min(pathLeft, x);
                pathRight = Math.max(pathRight, x);
                pathTop = Math.min(pathTop, y);
                pathBottom = Math.max(pathBottom, y);
                // A small stroke snaps to the nearest text block, or to a fixed square around the touch point.
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && (pathRight - pathLeft < dpToPx(30) || pathBottom - pathTop < dpToPx(30))) {
                    // The touch point is turned into bitmap pixels so it can be compared with the
                    // text blocks.
                    int sourceX = Math.round((x - offsetX) / scale);
                    int sourceY = Math.round((y - offsetY) / scale);
                    Rect bestSpot = null;
                    double bestDistance = Double.MAX_VALUE;
                    for (Iterator iterator = smartTextBlocks.iterator(); iterator.hasNext(); ) {
                        Rect spot = (Rect) iterator.next();
                        double distance = Math.pow(sourceX - spot.centerX(), 2) + Math.pow(sourceY - spot.centerY(), 2);
                        Rect hit = new Rect(spot);
                        // Each block's hit area grows by max(12, width / 6) on the left and right
                        // and by max(12, height / 3) on the top and bottom. Of the blocks that
                        // contain the point, the one whose center is nearest wins. A 60x30 block
                        // grows by 12 on every side.
                        hit.inset(-Math.max(12, spot.width() / 6), -Math.max(12, spot.height() / 3));
                        if (hit.contains(sourceX, sourceY) && distance < bestDistance) {
                            bestSpot = spot;
                            bestDistance = distance;
                        }
                    }
                    if (bestSpot != null) {
                        float spotHeight = bestSpot.height() * scale;
                        // The padding scales with the block's height on screen, kept between 6 and
                        // 12dp across and between 4 and 8dp up and down. Example at density 1: a
                        // 20px block at scale 1 gets a padX of 6 and a padY of 4.
                        float padX = Math.max(dpToPx(6), Math.min(dpToPx(12), spotHeight * 0.27f));
                        float padY = Math.max(dpToPx(4), Math.min(dpToPx(8), spotHeight * 0.18f));
                        pathLeft = clampX(offsetX + bestSpot.left * scale - padX);
                        pathRight = clampX(offsetX + bestSpot.right * scale + padX);
                        pathTop = clampY(offsetY + bestSpot.top * scale - padY);
                        pathBottom = clampY(offsetY + bestSpot.bottom * scale + padY);
                        pointCount = 0;
                    } else {
                        // With no block under the tap, the selection is a 145dp square centered on
                        // it and clamped.
                        float tapSize = dpToPx(145) / 2f;
                        pathLeft = clampX(x - tapSize);
                        pathRight = clampX(x + tapSize);
                        pathTop = clampY(y - tapSize);
                        pathBottom = clampY(y + tapSize);
                        pointCount = 0;
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP && pointCount >= 3) {
                    // A long stroke that ends near its start is kept as a freeform outline.
                    float boundsDiagonal = (float) Math.hypot(pathRight - pathLeft, pathBottom - pathTop);
                    float startGap = (float) Math.hypot(x - downX, y - downY);
                    freeformSelection = boundsDiagonal > dpToPx(40)
                            && pathLength > boundsDiagonal * 1.55f
                            && startGap < Math.max(dpToPx(36), boundsDiagonal * 0.34f);
                    if (freeformSelection) {
                        path.close();
                    }
                }

                // The selection is the bounding box even for freeform strokes. The path only
                // changes how it is drawn.
                selection = new RectF(pathLeft, pathTop, pathRight, pathBottom);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                    notifySelectionChanged();
                    performClick();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Cancel releases the handle but keeps the selection as it is and reports nothing.
                activeHandle = 0;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /**
     * Needs a non-null bitmap. Confines a view x to the bitmap's displayed span.
     */
    public final float clampX(float value) {
        return Math.max(offsetX, Math.min(offsetX + bitmap.getWidth() * scale, value));
    }

    public final float clampY(float value) {
        return Math.max(offsetY, Math.min(offsetY + bitmap.getHeight() * scale, value));
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        // After a touch gesture the selection already exists, so only the default click handling
        // runs. With no selection, a 150dp square is placed at the bitmap's center and reported.
        if (bitmap == null || selection != null) {
            return true;
        }
        float centerX = offsetX + bitmap.getWidth() * scale / 2f;
        float centerY = offsetY + bitmap.getHeight() * scale / 2f;
        float halfSize = dpToPx(75);
        selection = new RectF(clampX(centerX - halfSize), clampY(centerY - halfSize), clampX(centerX + halfSize), clampY(centerY + halfSize));
        invalidate();
        notifySelectionChanged();
        return true;
    }

    public final int dpToPx(int value) {
        // The cast truncates: at density 2.75, 18dp gives 49 pixels.
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
