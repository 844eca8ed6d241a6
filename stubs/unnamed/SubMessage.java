// Stand-in for the generated message of ProtoConfig's primary value field.
package unnamed;

public final class SubMessage extends GeneratedMessage {
    private static final SubMessage DEFAULT_INSTANCE = new SubMessage();

    static {
        registerDefaultInstance(SubMessage.class, DEFAULT_INSTANCE);
    }

    public static SubMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object newMessage(int methodCode, GeneratedMessage argument) {
        switch (ProtoOps.ordinal(methodCode)) {
            case 2:
                // The info string is empty and lists no objects here, whereas generated code
                // describes each field in it.
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new SubMessage();
            case 4:
                return new ProtoDefaultInstance(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
