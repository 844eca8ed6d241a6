// Stand-in for Media3's pending playback message queue.
package unnamed;

public final class PendingQueue extends java.util.ArrayDeque {
}
