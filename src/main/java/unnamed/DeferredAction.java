package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.HapticFeedbackConstants;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.dorbevan.CaptureActivity;
import app.dorbevan.CircleAccessibilityService;
import app.dorbevan.NavigationHoldService;

public final class DeferredAction implements Runnable {
    public final int index;
    public final Object first;
    public final Object second;

    public DeferredAction(int index, Object first, Object second) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0: {
                CircleAccessibilityService service = (CircleAccessibilityService) first;
                Toast.makeText(service, LocaleStrings.translate(service, (String) second), Toast.LENGTH_SHORT).show();
                return;
            }
            case 1: {
                // The handle was held for navHoldDelay: search the screen.
                NavigationHoldService service = (NavigationHoldService) first;
                service.holdTriggered = true;
                service.hideTask = null;
                if (service.handleView != null) {
                    service.handleView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                }
                service.startActivity(new Intent(service, CaptureActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 2: {
                ScreenPreviewView preview = (ScreenPreviewView) first;
                preview.startSweep(ViewUtils.getRetryDelay((Context) second, 1_500));
                return;
            }
            case 3: {
                // A rebuilt or destroyed home screen has cleared this panel; only the live one loads.
                SearchHintPanel panel = (SearchHintPanel) first;
                FrameLayout hintBox = (FrameLayout) second;
                if (!panel.destroyed && hintBox.isAttachedToWindow()) {
                    panel.load();
                }
                return;
            }
            default:
                // Every script of the automatic OCR failed to start.
                ((OcrCallback) first).onOcrResult((String) second, true);
        }
    }
}
