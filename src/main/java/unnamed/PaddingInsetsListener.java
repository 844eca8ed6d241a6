package unnamed;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

/**
 * The pages draw edge to edge, so their scroll views (home 0, settings 1, setup 3) pad themselves
 * clear of the system bars and cutout. The hold handle (2) already sits above the navigation area.
 */
public final class PaddingInsetsListener implements View.OnApplyWindowInsetsListener {
    public final Object receiver;
    public final int index;

    public PaddingInsetsListener(Object receiver, int index) {
        this.receiver = receiver;
        this.index = index;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        switch (index) {
            case 2:
                return insets;
            default:
                Insets bars = insets.getInsets(
                        WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return insets;
        }
    }
}
