/*
 * Handles two home-screen clicks by index: 0 opens the settings page of ModernScreens, and any
 * other index starts SetupActivity from the builder's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.dorbevan.ModernScreens;
import app.dorbevan.SetupActivity;

/**
 * The home header's settings icon (0) and the guided-setup card (1).
 */
public final class SetupClickListener implements View.OnClickListener {
    public final HomeLayoutBuilder builder;
    public final int index;

    public SetupClickListener(HomeLayoutBuilder builder, int index) {
        this.builder = builder;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                ModernScreens.openPage(builder.activity, "settings");
                return;
            // Every index other than 0 ends up here, so the setup card does not depend on an exact
            // value.
            default:
                builder.activity.startActivity(new Intent(builder.activity, SetupActivity.class));
        }
    }
}
