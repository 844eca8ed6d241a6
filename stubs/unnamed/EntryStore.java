// Stand-in for the ads SDK's store of client-id entries, persisted to shared preferences.
package unnamed;

import android.content.SharedPreferences;
import java.util.HashMap;
import java.util.Map;

public final class EntryStore {
    public final Map entries = new HashMap();
    public final SharedPreferences prefs;

    public EntryStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public final void persist() {
        SharedPreferences.Editor editor = this.prefs.edit();
        for (Object o : this.entries.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            StoredEntry entry = (StoredEntry) e.getValue();
            editor.putString((String) e.getKey(), entry.timeMillis + ":" + entry.clientId);
        }
        editor.apply();
    }

    // This host has no event service to sync the entries with.
    public final void sync(EventClient client) {
    }
}
