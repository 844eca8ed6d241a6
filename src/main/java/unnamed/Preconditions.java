/*
 * Static helpers: the default display's rotation, and checks that throw on a false state or a null
 * reference.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

public final class Preconditions {

    // The service is not a visual context, so the rotation comes from the default display.
    public static int getRotation(Context context) {
        Display display = ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE))
                .getDisplay(Display.DEFAULT_DISPLAY);
        // With no default display the rotation falls back to 0.
        return display == null ? 0 : display.getRotation();
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            // String.valueOf turns a null message into the text "null" rather than throwing.
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
