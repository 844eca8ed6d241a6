package unnamed;

import android.view.View;

import app.dorbevan.SetupActivity;

/**
 * A roadmap row: jumps back to that step (only earlier and current steps get one).
 */
public final class StepClickListener implements View.OnClickListener {
    public final SetupActivity activity;
    public final int step;

    public StepClickListener(SetupActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public final void onClick(View view) {
        activity.awaitingStepAdvance = false;
        activity.currentStep = step;
        activity.buildLayout();
    }
}
