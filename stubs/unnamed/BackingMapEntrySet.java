// Stand-in for the entry set of a builder's BackingMap.
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class BackingMapEntrySet extends AbstractSet {
    public final BackingMap map;
    public final int flags;

    public BackingMapEntrySet(BackingMap map, int flags) {
        this.map = map;
        this.flags = flags;
    }

    @Override
    public final Iterator iterator() {
        return this.map.entrySet().iterator();
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
