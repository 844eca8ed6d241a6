// Stand-in for protobuf-lite's UnknownFieldSetLite: the unknown fields kept by a message.
package unnamed;

import java.util.ArrayList;

public final class UnknownFieldStore {
    public final ArrayList fields = new ArrayList();
    public int cachedSize = -1;
    public boolean mutable = true;

    @Override
    public final boolean equals(Object o) {
        return o instanceof UnknownFieldStore && this.fields.equals(((UnknownFieldStore) o).fields);
    }

    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }
}
