// Stand-in for Media3's ReorderingSeiMessageQueue: SEI messages held in presentation order, at most maxSize before the oldest is handed on.
package unnamed;

import java.util.Arrays;
import java.util.TreeMap;

public final class ReaderState {
    public final LongResultCallback consumer;
    public final TreeMap pending = new TreeMap();
    public int maxSize;

    public ReaderState(LongResultCallback consumer) {
        this.consumer = consumer;
    }

    public final void add(long timeUs, ParsableBytes message) {
        ParsableBytes copy = new ParsableBytes();
        copy.reset(Arrays.copyOfRange(message.data, message.position, message.limit), message.bytesLeft());
        this.pending.put(timeUs * 1000 + this.pending.size() % 1000, copy);
        flush(this.maxSize);
    }

    public final void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        flush(maxSize);
    }

    // Hands on the oldest messages until at most 'keep' remain.
    public final void flush(int keep) {
        while (this.pending.size() > keep) {
            Long key = (Long) this.pending.firstKey();
            this.consumer.onResult(key / 1000, (ParsableBytes) this.pending.remove(key));
        }
    }
}
