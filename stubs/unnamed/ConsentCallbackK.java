// Stand-in for two callbacks merged into one class: 10 completes a future from a finished task,
// 11 keeps the privacy-options form that a retry loaded.
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ConsentCallbackK implements OnCompleteListener {
    public final Object receiver;
    public final int index;

    public ConsentCallbackK(Object receiver, int index) {
        this.receiver = receiver;
        this.index = index;
    }

    @Override
    public final void onComplete(Task task) {
        ChainedFuture future = (ChainedFuture) this.receiver;
        if (task.isSuccessful()) {
            future.set(task.getResult());
        } else {
            future.setException(task.getException());
        }
    }

    public final void onFormLoaded(ConsentForm form) {
        ConsentManager manager = (ConsentManager) this.receiver;
        manager.formCache.formReference.set(form);
        manager.pendingForm.set(form);
        synchronized (manager.lock) {
            manager.retryRequestIsInProgress = false;
        }
    }
}
