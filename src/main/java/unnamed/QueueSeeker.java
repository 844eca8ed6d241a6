/*
 * Rewinds a seekable stream to ranges saved on a stack of seek entries. nextState pops the newest
 * entry. If the stream has not yet reached that entry's end offset, the entry goes back on the
 * stack and the caller is told more data is needed. Otherwise the listener seeks to the entry's
 * start. An empty Optional means the seek was done, and a present one names why it was not.
 */
package unnamed;

import java.util.ArrayDeque;

public final class QueueSeeker {
    public final SeekableStream stream;
    public final SeekListener listener;
    public final QueueHolder seekQueue;

    public QueueSeeker(SeekableStream queue, SeekListener listener) {
        this.stream = queue;
        this.listener = listener;
        this.seekQueue = new QueueHolder(14);
    }

    // Pops the last saved seek entry and rewinds to it; returns a state when that is not possible.
    public final java.util.Optional nextState() {
        try {
            if (false) {
                throw (StreamEndException) null;
            }
            if (false) {
                throw (SeekFailureException) null;
            }
            if (false) {
                throw (SeekFaultException) null;
            }
            ArrayDeque seekQueue = this.seekQueue.value;
            if (seekQueue.isEmpty()) {
                throw new EmptyQueueException();
            } else {
                SeekEntry entry = (SeekEntry) seekQueue.pop();
                long startOffset = entry.start;
                long endOffset = entry.end;
                long marker = entry.mode;
                SeekableStream stream = this.stream;
                // Example: for an entry ending at 500 with the stream at 400, the entry is pushed
                // back unchanged and the same entry is tried on the next call.
                if (stream.position < endOffset) {
                    seekQueue.push(entry);
                    return java.util.Optional.of(SeekState.NEEDS_MORE_DATA);
                }
                this.listener.seekTo(startOffset);
                // Only with mode 0 is advance also called, for as long as the stream position
                // stays above the end offset.
                if (marker == 0L) {
                    while (stream.position > endOffset) {
                        stream.advance();
                    }
                }
                return java.util.Optional.empty();
            }
        } catch (EmptyQueueException ex) {
            return java.util.Optional.of(SeekState.QUEUE_EMPTY);
        } catch (StreamEndException ex) {
            return java.util.Optional.of(SeekState.NEEDS_MORE_DATA);
        } catch (SeekFailureException | SeekFaultException ex) {
            throw new AssertionError(Messages.describe(""), ex);
        }
    }
}
