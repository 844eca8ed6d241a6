/*
 * Protobuf-style message with two int fields. The static block creates the single default instance
 * and registers it for this class. dynamicMethod switches on the result of ProtoOps.ordinal: 2
 * returns a ProtoRawInfo built over the default instance, 3 returns a new empty message, 4 wraps
 * the default instance, and any other value returns null.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessage {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int flags_;
    private int version_;

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        GeneratedMessage.registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage message) {
        int i2 = ProtoOps.ordinal(i);
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    return null;
                }
                return new ProtoDefaultInstance(DEFAULT_INSTANCE);
            }
            return new ConfigMessage();
        }
        // The object array and the two strings are passed to ProtoRawInfo exactly as written, and
        // EnumVerifiers.MODE is the only non-string entry.
        Object[] objArr = {"", "", EnumVerifiers.MODE};
        return new ProtoRawInfo(DEFAULT_INSTANCE, "", objArr);
    }
}
