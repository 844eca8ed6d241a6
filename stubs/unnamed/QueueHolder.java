// Stand-in for the holder of QueueSeeker's seek queue.
package unnamed;

import java.util.ArrayDeque;

public final class QueueHolder {
    public final ArrayDeque value;

    public QueueHolder(int capacity) {
        this.value = new ArrayDeque(capacity);
    }
}
