// Stand-in for the ads SDK's preference-backed store ("pcvmspf2").
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore {
    public final Context context;
    public final SharedPreferences prefs;
    public final LazyValue lazy;
    public final LeveledLogger logger;

    public PreferenceStore(Context context, SharedPreferences prefs, LazyValue lazy, LeveledLogger logger) {
        this.context = context;
        this.prefs = prefs;
        this.lazy = lazy;
        this.logger = logger;
    }
}
