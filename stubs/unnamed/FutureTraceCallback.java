// Stand-in for ends a LeveledLogger's trace session when the observed future finishes.
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class FutureTraceCallback implements OnSuccessListener, OnFailureListener {
    public final LeveledLogger logger;
    public final TraceSession session;

    public FutureTraceCallback(LeveledLogger logger, TraceSession session) {
        this.logger = logger;
        this.session = session;
    }

    @Override
    public final void onSuccess(Object result) {
        this.session.end();
    }

    @Override
    public final void onFailure(Exception e) {
        this.session.fail(e);
        this.session.end();
    }
}
