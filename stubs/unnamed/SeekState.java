// Stand-in for the states QueueSeeker reports.
package unnamed;

public enum SeekState {
    NEEDS_MORE_DATA, QUEUE_EMPTY
}
