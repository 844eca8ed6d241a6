/*
 * Mutable record of three final longs (uid, timeout, ttlUs) plus a position, a playing flag, an
 * int state, a seek time and its own new PendingQueue. seekTimeUs always starts at Long.MIN_VALUE
 * + 1, the value UNSET gives all four of its longs.
 */
package unnamed;

public final class PlaybackClock2 {
    public static final PlaybackClock2 UNSET = new PlaybackClock2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, 0);
    public boolean playing;
    public long positionUs;
    public final PendingQueue queue;
    public long seekTimeUs;
    public int state;
    public final long timeout;
    public final long ttlUs;
    public final long uid;

    public PlaybackClock2(long uid, long timeout, long ttlUs, long positionUs, int state) {
        this.uid = uid;
        this.timeout = timeout;
        this.ttlUs = ttlUs;
        this.positionUs = positionUs;
        this.state = state;
        this.queue = new PendingQueue();
        this.seekTimeUs = -9223372036854775807L;
    }
}
