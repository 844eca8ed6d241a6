package unnamed;

import java.util.concurrent.Executor;

// Stand-in for the listener side of Play services Tasks' Task implementation (zzw), as OCR and
// language identification cast to it.
public interface PendingTaskImpl extends PendingTask {

    PendingTaskImpl addSuccessListener(Executor executor, vr listener);

    PendingTaskImpl addFailureListener(Executor executor, FailureListener listener);

    PendingTaskImpl addFailureListener(FailureListener listener);

    PendingTaskImpl addCompleteListener(CompleteListener listener);
}
