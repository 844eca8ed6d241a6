// Stand-in for Guava's ImmutableMultimap.entries(): one key/value entry per value.
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class EntriesView {
    public final ImmutableMultimap multimap;

    public EntriesView(ImmutableMultimap multimap) {
        this.multimap = multimap;
    }

    public final Iterator entryIterator() {
        ArrayList entries = new ArrayList(this.multimap.size);
        for (Object o : this.multimap.asMap().entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            for (Object value : (Collection) entry.getValue()) {
                entries.add(new AbstractMap.SimpleImmutableEntry(entry.getKey(), value));
            }
        }
        // Guava's iterator rejects remove; this copy's iterator allows it and leaves the multimap
        // unchanged.
        return entries.iterator();
    }
}
