/*
 * Message type whose `dynamicMethod` picks a result from `ProtoOps.ordinal(n)`: ordinal 2 gives
 * raw schema info built on the default instance, 3 a new empty message, 4 a builder seeded from
 * the default instance, and any other ordinal null. The static block creates that shared default
 * instance and registers it.
 */
package unnamed;

public final class GeminiLikeMessage extends GeneratedMessage {
    private static final GeminiLikeMessage DEFAULT_INSTANCE;
    private int bits;
    private boolean flagB;
    private boolean flagC;
    private int countD;
    private int countE;
    private int countF;
    private long valueG;

    @Override

    public final Object dynamicMethod(int n, GeneratedMessage message) {
        int type = ProtoOps.ordinal(n);
        switch (type) {
            case 2:
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new GeminiLikeMessage();
            case 4:
                return new GeminiLikeMessageBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    static {
        GeminiLikeMessage obj = new GeminiLikeMessage();
        DEFAULT_INSTANCE = obj;
        registerDefaultInstance(GeminiLikeMessage.class, obj);
    }
}
