// Stand-in for the published state of Tink's SerializationRegistry (copies of the builder's maps).
package unnamed;

import java.util.HashMap;

public final class RegistryState {
    public final HashMap serializers;
    public final HashMap parsers;
    public final HashMap keySerializers;
    public final HashMap keyParsers;

    public RegistryState(RegistryBuilder builder) {
        this.serializers = new HashMap(builder.serializers);
        this.parsers = new HashMap(builder.parsers);
        this.keySerializers = new HashMap(builder.keySerializers);
        this.keyParsers = new HashMap(builder.keyParsers);
    }
}
