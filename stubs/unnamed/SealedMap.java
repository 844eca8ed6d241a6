// Stand-in for Guava's ImmutableMap as MapBuilder builds it (an ru2).
package unnamed;

import java.util.Map;

public final class SealedMap extends ru2 {
    public SealedMap(Map entries) {
        super(entries);
    }
}
