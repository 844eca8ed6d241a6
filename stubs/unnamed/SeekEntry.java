// Stand-in for a queued seek: the range start..end and its mode (0 = advance the stream to the end).
package unnamed;

public final class SeekEntry {
    public final long start;
    public final long end;
    public final long mode;

    public SeekEntry(long start, long end, long mode) {
        this.start = start;
        this.end = end;
        this.mode = mode;
    }
}
