/*
 * Receives the start of playback along with its clock, and the end of playback along with a
 * completion event.
 */
package unnamed;

public interface PlaybackEventDispatcher {
    void dispatchStart(PlaybackClock playbackClock);
    void dispatchEnd(CompletionEvent event);
}
