// Stand-in for androidx's SavedStateRegistry (its providers).
package unnamed;

public final class SavedStateStore {
    public final LinkedEntryMap providers = new LinkedEntryMap();
}
