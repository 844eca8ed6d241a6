/*
 * Passes the given Set to ListenerSet and adds nothing of its own.
 */
package unnamed;

import java.util.Set;

public final class ImmutableSetView extends ListenerSet {
    public ImmutableSetView(Set set) {
        super(set);
    }
}
