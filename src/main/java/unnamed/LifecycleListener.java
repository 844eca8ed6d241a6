/*
 * Receives pause, stop and destroy events, each with the Context they concern.
 */
package unnamed;

import android.content.Context;

public interface LifecycleListener {
    void onPause(Context context);

    void onStop(Context context);

    void onDestroy(Context context);
}
