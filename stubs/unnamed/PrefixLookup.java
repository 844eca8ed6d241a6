// Stand-in for Tink's PrefixMap: entries grouped by output prefix.
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class PrefixLookup {
    public final HashMap byPrefix;

    public PrefixLookup(HashMap byPrefix) {
        this.byPrefix = byPrefix;
    }

    public final List get(ByteSequence prefix) {
        return (List) this.byPrefix.get(prefix);
    }
}
