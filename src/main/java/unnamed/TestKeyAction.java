package unnamed;

public final class TestKeyAction implements Runnable {
    // ModernScreens swaps the click listener for TestKeyClickListener right after creating the
    // button, so this never runs.
    @Override public final void run() {
    }
}
