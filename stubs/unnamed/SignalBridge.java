// Stand-in for joins an ads signal source to its store.
package unnamed;

import android.content.Context;

public final class SignalBridge {
    public final SignalSource source;
    public final SignalStore store;
    public final Context context;

    public SignalBridge(SignalSource source, SignalStore store, Context context) {
        this.source = source;
        this.store = store;
        this.context = context;
    }
}
