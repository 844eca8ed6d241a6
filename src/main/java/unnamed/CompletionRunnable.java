/*
 * When run, the runnable reads the value of a FutureCallback and swaps it into the FutureOwner's
 * value slot in place of this runnable, then completes the owner.
 */
package unnamed;

public final class CompletionRunnable implements Runnable {
   public final FutureOwner owner;
   public final FutureCallback callback;

   public CompletionRunnable(FutureOwner owner, FutureCallback callback) {
      this.owner = owner;
      this.callback = callback;
   }

   @Override
   public final void run() {
      // only complete the owner while it is still waiting on this runnable
      if (this.owner.value == this) {
         FutureCallback callback = this.callback;
         FutureOwner owner = this.owner;
         Object resolved = FutureOwner.getFutureValue(callback);
         // The compare-and-set succeeds only if the slot still holds this runnable, so a value
         // stored by another thread in the meantime is not overwritten and the owner is not
         // completed twice from here.
         if (AtomicHelper.HELPER.compareAndSetValue(owner, this, resolved)) {
            FutureOwner.complete(this.owner, false);
         }
      }
   }
}
