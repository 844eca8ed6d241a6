package unnamed;

import app.dorbevan.SetupActivity;

/**
 * Index 4 re-checks the steps 900 ms after a resume, when a permission granted in Settings may
 * only now be visible, and rebuilds only if something changed since the last build.
 */
public final class DelayedRunnable implements Runnable {
    public final SetupActivity activity;
    public final int index;

    public DelayedRunnable(SetupActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        SetupActivity a = activity;
        if (a.verifiedStepCount == NalUtil.verifiedStepCount(a)
                && a.captureTestPassed == NalUtil.isCaptureTestPassed(a)) {
            return;
        }
        if (a.awaitingStepAdvance && NalUtil.isStepDone(a, a.currentStep)) {
            a.awaitingStepAdvance = false;
            if (a.currentStep < 3) a.currentStep++;
        }
        a.buildLayout();
    }
}
