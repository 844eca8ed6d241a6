// Stand-in for the ads SDK's active-view tracker of one view: its listeners, mode and timeout.
package unnamed;

import android.content.Context;
import android.view.View;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public final class ActiveViewTracker {
    public static final long DEFAULT_TIMEOUT_MS = 1000L;
    public final Context context;
    public final WeakReference view;
    public final Set listeners = new HashSet();
    public final TimeoutHolder timeoutHolder = new TimeoutHolder();
    public int mode;

    public ActiveViewTracker(Context context, View view) {
        this.context = context;
        this.view = new WeakReference(view);
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }
}
