package unnamed;

import java.util.concurrent.Executor;

public final class ProfileInstallCallback implements Executor {
    public final int index;

    public ProfileInstallCallback(int index) {
        this.index = index;
    }

    /**
     * Index 1 runs the work on the calling thread, which is already the profile writer's worker.
     */
    @Override
    public final void execute(Runnable runnable) {
        switch (index) {
            default:
                runnable.run();
        }
    }
}
