// Stand-in for protobuf-lite's AbstractProtobufList: a list that refuses writes once made immutable.
package unnamed;

import java.util.AbstractList;

public abstract class GuardedList extends AbstractList implements SettingsList {
    public boolean isMutable;

    public GuardedList(boolean isMutable) {
        this.isMutable = isMutable;
    }

    public final void ensureMutable() {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final void makeImmutable() {
        this.isMutable = false;
    }
}
