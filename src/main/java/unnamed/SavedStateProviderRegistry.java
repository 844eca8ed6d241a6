/*
 * Registers itself in a saved-state store's linked provider map under a fixed key when
 * constructed, and fails if that key already holds a provider.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class SavedStateProviderRegistry {
    public final LinkedHashSet keys = new LinkedHashSet();

    public SavedStateProviderRegistry(SavedStateStore store) {
        LinkedEntryMap providers = store.providers;
        // Registers this provider under the key unless one is already there.
        LinkedEntry entry = providers.get("androidx.savedstate.Restarter");
        Object existing;
        if (entry != null) {
            existing = entry.value;
        } else {
            LinkedEntry added = new LinkedEntry("androidx.savedstate.Restarter", this);
            // Appends at the tail and updates size and links by hand, so registration order is
            // kept and an empty map gets this entry as both head and tail.
            providers.size++;
            LinkedEntry tail = providers.tail;
            if (tail == null) {
                providers.head = added;
                providers.tail = added;
            } else {
                tail.next = added;
                added.previous = tail;
                providers.tail = added;
            }
            existing = null;
        }
        // An existing entry whose value is null does not trigger the failure.
        if (existing != null) {
            IllegalStateHelper.fail("SavedStateProvider with the given key is already registered");
            throw null;
        }
    }
}
