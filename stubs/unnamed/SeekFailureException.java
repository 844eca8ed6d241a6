// Stand-in for a failed seek of QueueSeeker.
package unnamed;

public final class SeekFailureException extends RuntimeException {
}
