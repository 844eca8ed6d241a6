// Stand-in for the signal that QueueSeeker's queue is empty.
package unnamed;

public final class EmptyQueueException extends RuntimeException {
}
