// Stand-in for Media3's playback request handled by a PlaybackClock.
package unnamed;

public final class PlaybackRequest {
}
