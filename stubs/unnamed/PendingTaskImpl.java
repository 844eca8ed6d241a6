// Stand-in for the listener side of Play services Tasks' Task implementation, as OCR and
// language identification cast to it: adds listeners to a TaskImpl.
package unnamed;

import java.util.concurrent.Executor;

public interface PendingTaskImpl extends PendingTask {

    PendingTaskImpl addSuccessListener(Executor executor, vr listener);

    PendingTaskImpl addFailureListener(Executor executor, FailureListener listener);

    PendingTaskImpl addFailureListener(FailureListener listener);

    PendingTaskImpl addCompleteListener(CompleteListener listener);
}
