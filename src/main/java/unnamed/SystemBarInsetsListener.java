/*
 * Pads a view with its original padding plus the system-bar and display-cutout insets, each time
 * insets are applied.
 */
package unnamed;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

/**
 * Keeps the selection screen's own padding and adds the system bars and cutout to it.
 */
public final class SystemBarInsetsListener implements View.OnApplyWindowInsetsListener {
    private int[] basePadding;

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // The padding is captured only on the first call. Repeated dispatches then add the insets
        // to the original padding instead of stacking them on the padding set last time.
        if (basePadding == null) {
            basePadding = new int[]{view.getPaddingLeft(), view.getPaddingTop(),
                    view.getPaddingRight(), view.getPaddingBottom()};
        }
        Insets bars = insets.getInsets(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
        view.setPadding(basePadding[0] + bars.left, basePadding[1] + bars.top,
                basePadding[2] + bars.right, basePadding[3] + bars.bottom);
        return insets;
    }
}
