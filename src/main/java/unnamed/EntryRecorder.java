/*
 * Records an entry in the store whenever an event arrives, keyed by the fixed key and stamped with
 * the current time and the event's client id; plain messages are ignored.
 */
package unnamed;

import java.util.HashSet;

public final class EntryRecorder implements MessageListener {

    public final EventClient client;
    public final EntryStore      store;
    public final String         key;

    public EntryRecorder(EventClient client, EntryStore store, String key) {
        this.client = client;
        this.store = store;
        this.key = key;
    }

    @Override
    public final void onMessage(String message) {
        // no-op
    }

    @Override
    public final void onEvent(EventData event) {
        if (event == null) return;
        String clientId = event.clientId;
        EntryStore store = this.store;
        String key = this.key;
        EventClient bus = this.client;
        // Locking the store keeps the replace, persist and sync steps together against other
        // threads that lock it; any earlier entry under the key is overwritten.
        synchronized (store) {
            long now = System.currentTimeMillis();
            HashSet requestedOrigins = new HashSet<>();
            store.entries.put(key, new StoredEntry(now, clientId, requestedOrigins));
            store.persist();
            store.sync(bus);
        }
    }
}
