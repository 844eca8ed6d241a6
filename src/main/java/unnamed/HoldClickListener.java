package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import app.dorbevan.CaptureActivity;
import app.dorbevan.FloatingSearchService;
import app.dorbevan.ModernScreens;

/**
 * Clicks on the overlays and on two settings controls: 0 the floating bubble, 1 the settings back
 * arrow, 2 a switch row (receiver is the switch), 3 the Navigation Hold handle, which finger
 * touches never click, so this is its accessibility activation.
 */
public final class HoldClickListener implements View.OnClickListener {
    public final Object receiver;
    public final int index;

    public HoldClickListener(Object receiver, int index) {
        this.receiver = receiver;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0 -> {
                FloatingSearchService service = (FloatingSearchService) receiver;
                // A docked bubble only shows its edge: the first tap brings it back, the next one
                // searches.
                if (service.docked) {
                    service.cancelAutoDock();
                    service.animateToDock(service.computeSideX(service.buttonSide), service.bubbleWidth, false);
                } else {
                    startCapture(service);
                }
            }
            case 1 -> ((ModernScreens) receiver).finish();
            case 2 -> ((CompoundButton) receiver).toggle();
            default -> startCapture((Context) receiver);
        }
    }

    /**
     * CaptureActivity picks the capture path (accessibility, assistant, or setup when neither is
     * available).
     */
    public static void startCapture(Context context) {
        context.startActivity(new Intent(context, CaptureActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
