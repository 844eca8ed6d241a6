/*
 * Starts a screen capture from a short-lived activity. It prefers the accessibility service's
 * screenshot path, falls back to an assistant session with a screenshot, and otherwise shows a
 * hint and opens MainActivity on its capture-setup screen.
 */
package app.dorbevan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

public class CaptureActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (CircleAccessibilityService.isAvailable()) {
            CircleAccessibilityService.startCapture();
        } else if (!CircleVoiceService.showAssistSession()) {
            Toast.makeText(this, "Enable DorbeVan's Screen Search accessibility service, or invoke DorbeVan as your default assistant.", Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, MainActivity.class)
                    .putExtra("showCaptureSetup", true)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }

        // The activity finishes in every branch, so it never stays on screen.
        finish();
    }
}
