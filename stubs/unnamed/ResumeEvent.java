// Stand-in for the ads listener-set action that resumes a ScreenListener.
package unnamed;

public abstract class ResumeEvent {
    public static final ListenerSet.Action RESUME = listener -> ((ScreenListener) listener).onResume();
}
