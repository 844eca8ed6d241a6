// Stand-in for protobuf-lite's GeneratedMessageLite: unknown fields and the default-instance registry.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class LiteMessage extends MessageType implements MessageBase {
    public static final ConcurrentHashMap defaults = new ConcurrentHashMap();
    public UnknownFieldStore unknownFields = new UnknownFieldStore();

    public static void registerDefault(Class type, LiteMessage defaultInstance) {
        defaultInstance.markImmutable();
        defaults.put(type, defaultInstance);
    }

    /**
     * Unregistered types give null here, while protobuf first loads the class so it can register
     * itself.
     */
    public static LiteMessage defaultInstance(Class type) {
        return (LiteMessage) defaults.get(type);
    }

    public abstract Object dynamicMethod(int methodCode, LiteMessage argument);

    @Override
    public final Object dynamicMethod(int methodCode) {
        return dynamicMethod(methodCode, null);
    }
}
