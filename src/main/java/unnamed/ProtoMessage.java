/*
 * Protocol-buffer message type whose single default instance is built and registered when the
 * class loads.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessage {
    private int bitField0;
    /**
     * Starts at -1 until a value is set.
     */
    private long lastUpdateTime = -1;
    private static final ProtoMessage DEFAULT_INSTANCE;

    @Override
    public final Object dynamicMethod(final int i, GeneratedMessage generatedMessage) {
        // Chooses a result by operation ordinal: 2 gives the raw message info, 3 a new empty
        // message and 4 a wrapper around the default instance. Any other ordinal returns null.
        switch (ProtoOps.ordinal(i)) {
            case 2:
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoDefaultInstance(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    static {
        final ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        GeneratedMessage.registerDefaultInstance(ProtoMessage.class, protoMessage);
    }
}
