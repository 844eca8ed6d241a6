/*
 * Holds a timeout and a lower and an upper bound as a generated protocol message, each with its
 * own default and presence bit. One default instance is registered when the class loads. It is the
 * template for builders and for the objects that dynamicMethod returns.
 */
package unnamed;

public final class ConnectionPolicy extends GeneratedMessage {
    private static final ConnectionPolicy DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 marks timeoutMicros as set, 2 marks lowerBound and 4 marks upperBound.
     */
    private int bitField;
    private long timeoutMicros = -1L;
    private int lowerBound = 1000;
    private int upperBound = 1000;

    public static ScopedWrapper newBuilder() {
        return (ScopedWrapper) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        DEFAULT_INSTANCE = new ConnectionPolicy();
        GeneratedMessage.registerDefaultInstance(ConnectionPolicy.class, DEFAULT_INSTANCE);
    }

    public final void setTimeoutMicros(long micros) {
        this.bitField |= 1;
        this.timeoutMicros = micros;
    }

    public final void setLowerBound(int bound) {
        // The value passes through ValueChecks.check first, so the presence bit is set only if
        // that call returns.
        this.lowerBound = ValueChecks.check(bound);
        this.bitField |= 2;
    }

    public final void setUpperBound(int bound) {
        this.upperBound = ValueChecks.check(bound);
        this.bitField |= 4;
    }

    @Override
    public final Object dynamicMethod(int methodTag, GeneratedMessage inputMsg) {
        // Tag 2 gives the raw message info, 3 a new empty message and 4 a builder over the default
        // instance. Any other tag gives null.
        switch (ProtoOps.ordinal(methodTag)) {
            case 2:
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", DefaultValue.DEFAULT, "", DefaultValue.DEFAULT});
            case 3:
                return new ConnectionPolicy();
            case 4:
                return new ScopedWrapper(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
