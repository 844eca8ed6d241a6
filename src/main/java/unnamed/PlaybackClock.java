package unnamed;

public interface PlaybackClock {
    boolean canHandle(nk3 request);

    long getDuration();

    long getPosition();

    boolean isPlaying();

    void setDelay(long delay);
}
