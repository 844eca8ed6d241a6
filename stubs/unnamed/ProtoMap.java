// Stand-in for protobuf-lite's MapFieldLite: a map that refuses writes once frozen.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ProtoMap extends LinkedHashMap {
    public boolean mutable = true;

    public ProtoMap() {
    }

    public ProtoMap(Map map) {
        super(map);
    }

    public final void ensureMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final ProtoMap mutableCopy() {
        return this.isEmpty() ? new ProtoMap() : new ProtoMap(this);
    }
}
