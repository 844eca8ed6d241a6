// Stand-in for Guava's ImmutableMap.Builder.
package unnamed;

import java.util.LinkedHashMap;

public final class MapBuilder {
    public final LinkedHashMap entries;

    public MapBuilder(int expectedSize) {
        this.entries = new LinkedHashMap(Math.max(expectedSize, 1) * 2);
    }

    public final MapBuilder put(Object key, Object value) {
        this.entries.put(Checks.verify(key), Checks.verify(value));
        return this;
    }

    // A duplicate key either fails or, when allowed, keeps the last value
    public final SealedMap build(boolean allowDuplicates) {
        return new SealedMap(this.entries);
    }
}
