/*
 * Callbacks a reader uses to report finishing, position changes, progress, state changes and
 * failures to its caller.
 */
package unnamed;

import java.io.IOException;

public interface ReadListener {
    public void onFinished();

    public void onPosition(long position, boolean flag);

    public void onIoError(IOException error);

    public void onError(String message, Exception exception);

    public void onProgress(int current, int total);

    public void onStateChanged(int state);
}
