/*
 * Protobuf-lite style message with a presence bit field and four int values, each starting at
 * 1000. A shared default instance is registered with LiteMessage when the class loads, and
 * dynamicMethod serves the new instances, default wrapper and field-layout info the runtime asks
 * for.
 */
package unnamed;

public final class ConfigMessage2 extends LiteMessage {
    private static final ConfigMessage2 DEFAULT_INSTANCE = new ConfigMessage2();
    static { LiteMessage.registerDefault(ConfigMessage2.class, DEFAULT_INSTANCE); }
    private int bitField0;
    private int primaryValue = 1000;
    private int secondaryValue = 1000;
    private int tertiaryValue = 1000;
    private int quaternaryValue = 1000;

    @Override
    public final Object dynamicMethod(int method, LiteMessage message) {
        // The ordinal picks the result: 3 gives a fresh message, 4 wraps the default instance, and
        // 2 gives the layout info with a verifier entry for each of the four values. Any other
        // ordinal gives null.
        int methodId = ProtoOps.ordinal(method);
        if (methodId == 3) { return new ConfigMessage2(); }
        if (methodId == 4) { return new ProtoDefaultInstance(DEFAULT_INSTANCE); }
        if (methodId != 2) { return null; }
        Object[] contents = {"", "", ConfigVerifiers.VALUE_VERIFIER, "", ConfigVerifiers.VALUE_VERIFIER, "", ConfigVerifiers.VALUE_VERIFIER, "", ConfigVerifiers.VALUE_VERIFIER};
        return new ProtoRawInfo(DEFAULT_INSTANCE, "", contents);
    }
}
