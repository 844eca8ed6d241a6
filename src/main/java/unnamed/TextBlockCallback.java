/*
 * Handles a successful text-recognition result for the overlay service. The result is ignored
 * unless the service is active and requestId still equals its smartTextRequestId, so a late reply
 * to an older request changes nothing. Each line's bounding box is scaled back by dividing by
 * scaleFactor and appended to the shared textRects list unless it overlaps one already there. The
 * whole list then goes to the selection view, if one exists.
 */
package unnamed;

import android.graphics.Rect;

import app.dorbevan.OverlaySearchService;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;

import java.util.ArrayList;
import java.util.Iterator;

public final class TextBlockCallback implements OnSuccessListener {
    public final OverlaySearchService overlayService;
    public final int requestId;
    public final float scaleFactor;
    public final ArrayList textRects;

    public TextBlockCallback(OverlaySearchService overlaySearchService, int requestId, float scaleFactor, ArrayList textRects) {
        this.overlayService = overlaySearchService;
        this.requestId = requestId;
        this.scaleFactor = scaleFactor;
        this.textRects = textRects;
    }

    @Override
    public final void onSuccess(Object obj) {
        Text text = (Text) obj;
        OverlaySearchService overlaySearchService = this.overlayService;
        if (overlaySearchService.active && this.requestId == overlaySearchService.smartTextRequestId) {
            for (Text.TextBlock textBlock : text.getTextBlocks()) {
                lines:
                for (Text.Line line : textBlock.getLines()) {
                    Rect boundingBox = line.getBoundingBox();
                    if (boundingBox != null && !boundingBox.isEmpty()) {
                        float f = this.scaleFactor;
                        // Each edge is divided and rounded on its own, e.g. scale 0.5 turns left
                        // 101 into 202; a box that rounds to empty is dropped.
                        Rect rect = new Rect(Math.round(boundingBox.left / f), Math.round(boundingBox.top / f), Math.round(boundingBox.right / f), Math.round(boundingBox.bottom / f));
                        if (!rect.isEmpty()) {
                            Iterator it = this.textRects.iterator();
                            while (it.hasNext()) {
                                Rect rect2 = (Rect) it.next();
                                Rect rect3 = new Rect();
                                // Skip a line that covers at least half of the smaller of it and an already collected rect
                                if (rect3.setIntersect(rect2, rect) && (long) rect3.width() * rect3.height() * 2L >= Math.min((long) rect2.width() * rect2.height(), (long) rect.width() * rect.height())) {
                                    continue lines;
                                }
                            }
                            this.textRects.add(rect);
                        }
                    }
                }
            }
            ScreenSelectionView screenSelectionView = this.overlayService.selectionView;
            if (screenSelectionView != null) {
                screenSelectionView.setSmartTextBlocks(this.textRects);
            }
        }
    }
}
