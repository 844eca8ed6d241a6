// Stand-in for a faulty seek of QueueSeeker.
package unnamed;

public final class SeekFaultException extends RuntimeException {
}
