// Stand-in for Guava's ImmutableMap as MapBuilder builds it (an ImmutableMap).
package unnamed;

import java.util.Map;

public final class SealedMap extends ImmutableMap {
    public SealedMap(Map entries) {
        super(entries);
    }
}
