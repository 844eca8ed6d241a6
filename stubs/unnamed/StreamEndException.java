// Stand-in for the signal that the stream QueueSeeker reads has ended.
package unnamed;

public final class StreamEndException extends RuntimeException {
}
