package unnamed;

import android.view.View;

/**
 * Runs the wrapped action on click; every index (0 selection rows, 2 and 3 settings buttons and
 * rows, 6 setup buttons) does the same.
 */
public final class RunnableClickListener implements View.OnClickListener {
    public final int index;
    public final Runnable action;

    public RunnableClickListener(int index, Runnable action) {
        this.index = index;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        action.run();
    }
}
