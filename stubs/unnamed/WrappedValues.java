// Stand-in for Guava's Maps.Values view of a multimap's asMap().
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

public final class WrappedValues extends AbstractCollection {
    public final WrappedAsMap map;

    public WrappedValues(WrappedAsMap map) {
        this.map = map;
    }

    @Override
    public final Iterator iterator() {
        final Iterator entries = this.map.entrySet().iterator();
        return new Iterator() {
            public boolean hasNext() {
                return entries.hasNext();
            }

            public Object next() {
                return ((Map.Entry) entries.next()).getValue();
            }

            public void remove() {
                entries.remove();
            }
        };
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
