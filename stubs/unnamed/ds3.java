// Stand-in for Play services Tasks' Task implementation: the one concrete task class, a TaskImpl
// with the obfuscated method names c = addOnSuccessListener(executor),
// b = addOnFailureListener(executor), j = addOnFailureListener, a = addOnCompleteListener.
package unnamed;

import java.util.concurrent.Executor;

public class ds3 extends TaskImpl {

    public final e10 c(Executor executor, vr listener) {
        return addSuccessListener(executor, listener);
    }

    public final e10 b(Executor executor, FailureListener listener) {
        return addFailureListener(executor, listener);
    }

    public final e10 j(FailureListener listener) {
        return addFailureListener(listener);
    }

    public final e10 a(CompleteListener listener) {
        return addCompleteListener(listener);
    }
}
