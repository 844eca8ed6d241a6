// Stand-in for the receiver of QueueSeeker's seeks.
package unnamed;

public interface SeekListener {
    void seekTo(long position);
}
