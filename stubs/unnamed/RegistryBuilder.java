// Stand-in for Tink's SerializationRegistry.Builder: the four lookup maps, empty or copied from a state.
package unnamed;

import java.util.HashMap;

public final class RegistryBuilder {
    public final HashMap serializers;
    public final HashMap parsers;
    public final HashMap keySerializers;
    public final HashMap keyParsers;

    /**
     * flags is ignored; Tink's Builder takes no argument and starts with four empty maps the same
     * way.
     */
    public RegistryBuilder(int flags) {
        this.serializers = new HashMap();
        this.parsers = new HashMap();
        this.keySerializers = new HashMap();
        this.keyParsers = new HashMap();
    }

    public RegistryBuilder(RegistryState state) {
        this.serializers = new HashMap(state.serializers);
        this.parsers = new HashMap(state.parsers);
        this.keySerializers = new HashMap(state.keySerializers);
        this.keyParsers = new HashMap(state.keyParsers);
    }
}
