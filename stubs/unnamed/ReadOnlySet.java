// Stand-in for Guava's Sets.SetView: an unmodifiable view over other sets.
package unnamed;

import java.util.AbstractSet;

public abstract class ReadOnlySet extends AbstractSet {
}
