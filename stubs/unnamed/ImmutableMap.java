// Stand-in for Guava's ImmutableMap: an unmodifiable map keeping insertion order; EMPTY is the empty one.
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ImmutableMap extends AbstractMap {
    public static final ImmutableMap EMPTY = new ImmutableMap(new LinkedHashMap());
    public final Map entries;

    public ImmutableMap(Map entries) {
        this.entries = Collections.unmodifiableMap(entries);
    }

    @Override
    public final Set entrySet() {
        return this.entries.entrySet();
    }

    @Override
    public final Object get(Object key) {
        return this.entries.get(key);
    }
}
