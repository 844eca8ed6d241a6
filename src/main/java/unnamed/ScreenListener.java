/*
 * Callback pair notified when a screen resumes and pauses.
 */
package unnamed;

public interface ScreenListener {
    public void onResume();

    public void onPause();
}
