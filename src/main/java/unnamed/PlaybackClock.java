/*
 * Contract for a playback source's timing, playing state, delay and request checks.
 */
package unnamed;

public interface PlaybackClock {
    boolean canHandle(PlaybackRequest request);

    long getDuration();

    long getPosition();

    boolean isPlaying();

    void setDelay(long delay);
}
