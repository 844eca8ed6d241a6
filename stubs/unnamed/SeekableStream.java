// Stand-in for the stream QueueSeeker seeks in: its position, advanced one step at a time.
package unnamed;

public abstract class SeekableStream {
    public long position;

    public abstract void advance();
}
