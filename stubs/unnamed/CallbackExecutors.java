// Stand-in for Play services Tasks' TaskExecutors as OCR and translation name it.
package unnamed;

import android.os.Looper;

public final class CallbackExecutors {
    public static final CallbackExecutor MAIN = new CallbackExecutor(Looper.getMainLooper());
    public static final CallbackExecutor DEFAULT = MAIN;
}
