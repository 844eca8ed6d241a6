// Stand-in for the ads listener-set action that pauses a ScreenListener.
package unnamed;

public abstract class PauseEvent {
    public static final ListenerSet.Action PAUSE = listener -> ((ScreenListener) listener).onPause();
}
