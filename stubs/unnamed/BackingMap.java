// Stand-in for the builder map of Guava's ImmutableMultimap.Builder (key to GroupedValues, in insertion order).
package unnamed;

import java.util.LinkedHashMap;

public final class BackingMap extends LinkedHashMap {
    public BackingMap(int expectedKeys) {
        super(Math.max(expectedKeys, 1) * 2);
    }
}
