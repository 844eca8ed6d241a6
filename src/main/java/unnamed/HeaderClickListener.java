package unnamed;

import android.view.View;

import app.dorbevan.SetupActivity;

/**
 * The wizard header's back arrow (0) and "Later" (1): both leave setup; the intro is already
 * marked seen.
 */
public final class HeaderClickListener implements View.OnClickListener {
    public final SetupActivity activity;
    public final int index;

    public HeaderClickListener(SetupActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            default:
                activity.finish();
        }
    }
}
