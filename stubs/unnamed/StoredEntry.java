// Stand-in for a recorded client-id entry: when, which client, and the origins asked for.
package unnamed;

import java.util.HashSet;

public final class StoredEntry {
    public final long timeMillis;
    public final String clientId;
    public final HashSet origins;

    public StoredEntry(long timeMillis, String clientId, HashSet origins) {
        this.timeMillis = timeMillis;
        this.clientId = clientId;
        this.origins = origins;
    }
}
