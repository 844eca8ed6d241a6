/*
 * Finds a reusable pooled connection for a target address and records the caller on it.
 * acquireConnection walks the deque in iteration order and returns the first connection that is
 * below its allocation limit, whose route address equals the target and that is not retired; if
 * none qualifies it returns null and changes nothing.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.logging.Logger;

public final class ConnectionPool {
  public static final Logger LOG = Logger.getLogger(NetworkClient.class.getName());
  public static ConnectionPool INSTANCE;

  public final PooledConnection acquireConnection(
      ConnectionDeque onChangeListener, TargetAddress paramFilter, AllocationOwner wrapper) {
    Iterator<PooledConnection> iterator =
        ((ArrayDeque<PooledConnection>) onChangeListener.connections).iterator();
    while (iterator.hasNext()) {
      PooledConnection muxer = iterator.next();
      int initialCapacity = muxer.allocations.size();
      int limit;
      MultiplexedSession gate = muxer.session;
      // A multiplexed session's limit is read under the session's lock; a connection without a
      // session allows one allocation.
      if (gate != null) {
        synchronized (gate) {
          SessionSettings settings = gate.peerSettings;
          // Without the setting at index 4 the session imposes no limit
          int max = Integer.MAX_VALUE;
          // Mask 0x10 is bit 4, which marks that values[4] was set.
          if ((settings.setFlags & 0x10) != 0) {
            max = settings.values[4];
          }
          limit = max;
        }
      } else {
        limit = 1;
      }
      if (initialCapacity >= limit || !paramFilter.equals(muxer.route.address)) {
        continue;
      }
      if (muxer.retired) {
        continue;
      }
      // The owner is held only weakly, and this entry raises the count checked on later calls.
      muxer.allocations.add(new WeakReference(wrapper));
      return muxer;
    }
    return null;
  }
}
