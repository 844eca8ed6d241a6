// Stand-in for Guava's AbstractMapBasedMultimap: a map of key to value collection plus the total value count.
package unnamed;

import java.util.Map;

public abstract class MapBackedMultimap {
    public final Map backingMap;
    public int totalSize;

    public MapBackedMultimap(Map backingMap) {
        this.backingMap = backingMap;
    }
}
