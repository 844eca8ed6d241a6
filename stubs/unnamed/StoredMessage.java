// Stand-in for the message kept in an ads file store.
package unnamed;

public final class StoredMessage extends GeneratedMessage {
    private static final StoredMessage DEFAULT_INSTANCE = new StoredMessage();

    static {
        registerDefaultInstance(StoredMessage.class, DEFAULT_INSTANCE);
    }

    public static StoredMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object newMessage(int methodCode, GeneratedMessage argument) {
        // Other codes give null here; protobuf-lite returns default instance, parser, info.
        switch (ProtoOps.ordinal(methodCode)) {
            case 3:
                return new StoredMessage();
            case 4:
                return new Wrapper(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
