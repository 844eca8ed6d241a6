/*
 * A thread that starts itself and waits up to timeoutMillis on a one-count latch. If the wait
 * times out or is interrupted, it cancels the target and sets timedOut. The target is held only
 * weakly, and nothing happens if it has already been collected.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutWatchdog extends Thread {
  public final WeakReference ref;
  public final long timeoutMillis;
  public final CountDownLatch latch;
  public boolean timedOut;

  public TimeoutWatchdog(Cancellable cr, long timeoutMillis) {
    this.ref = new WeakReference(cr);
    this.timeoutMillis = timeoutMillis;
    this.latch = new CountDownLatch(1);
    this.timedOut = false;
    // All fields are assigned before start(), because run can begin before the constructor
    // returns.
    start();
  }

  @Override
  public final void run() {
    try {
      if (!this.latch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
        Cancellable cr = (Cancellable) this.ref.get();
        if (cr != null) {
          cr.cancel();
          this.timedOut = true;
        }
      }
      return;
    }
    catch (InterruptedException interrupted) {
      Cancellable cr = (Cancellable) this.ref.get();
      if (cr != null) {
        cr.cancel();
        this.timedOut = true;
      }
    }
  }
}
