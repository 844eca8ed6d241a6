package unnamed;

import java.util.concurrent.Executor;

// Stand-in for Play services Tasks' Task implementation (zzw) with its obfuscated method names:
// c = addOnSuccessListener(executor), b = addOnFailureListener(executor),
// j = addOnFailureListener, a = addOnCompleteListener. The one concrete task class.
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
