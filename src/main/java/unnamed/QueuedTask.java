/*
 * Holds one queued item's state: its media source, clock, tag and key, a lock object and a list
 * queue. Its time fields start at -1, meaning not yet set, except offsetUs, which starts at 0.
 */
package unnamed;

import java.util.LinkedList;

public final class QueuedTask {
   public final Clock clock;
   public final String tag;
   public final String key;
   public final Object lock;
   public final LinkedList queue;
   public final MediaSource source;

   public long startTimeUs;
   public long endTimeUs;
   public long offsetUs;
   public long pendingSeekUs;
   public long lastPositionUs;

   public QueuedTask(MediaSource source, Clock clock, String tag, String key) {
      this.lock = new Object();
      this.startTimeUs = -1L;
      this.endTimeUs = -1L;
      this.offsetUs = 0L;
      this.pendingSeekUs = -1L;
      this.lastPositionUs = -1L;
      this.source = source;
      this.clock = clock;
      this.tag = tag;
      this.key = key;
      this.queue = new LinkedList();
   }
}
