// Stand-in for the value collection kept per key by Guava's ImmutableMultimap.Builder.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class GroupedValues extends ArrayList {
    public final Collection snapshot() {
        return new ArrayList(this);
    }
}
