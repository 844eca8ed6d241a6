/*
 * Message type with text, timing and flag fields whose setters store a value and mark it present
 * in `bits`. `dynamicMethod` maps `ProtoOps.ordinal(n)` to schema info, a new instance or a
 * builder, and the static block registers the shared default instance that `newBuilder` starts
 * from.
 */
package unnamed;

import java.util.Objects;

public final class TranslationRequest extends GeneratedMessage {
    private static final TranslationRequest DEFAULT_INSTANCE;
    private int bits;
    private String text = "";
    private String label = "";
    private String note = "";
    private long duration;
    private int level;
    private boolean enabled;
    private boolean flagH;
    private boolean flagI;

    @Override

    public final Object dynamicMethod(int n, GeneratedMessage message) {
        int type = ProtoOps.ordinal(n);
        switch (type) {
            case 2:
                Object[] t = new Object[]{"", "", "", "", "", FieldVerifiers.VERIFIER, "", "", "", ""};
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", t);
            case 3:
                return new TranslationRequest();
            case 4:
                return new TranslationRequestBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public static TranslationRequestBuilder newBuilder() {
        // Builders start from the registered default instance, so the static block must have run
        // first, which class loading ensures.
        return (TranslationRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setText(String value) {
        // Null is rejected with `NullPointerException` before any state changes, so `bits` stays
        // as it was.
        Objects.requireNonNull(value);
        // Bit 1 marks `text` as set; `setDuration` uses bit 2 and `setEnabled` bit 4, so setting
        // all three gives `bits` = 7.
        bits |= 1;
        text = value;
    }

    public final void setDuration(long value) {
        bits |= 2;
        duration = value;
    }

    public final void setEnabled(boolean value) {
        bits |= 4;
        enabled = value;
    }

    static {
        TranslationRequest obj = new TranslationRequest();
        DEFAULT_INSTANCE = obj;
        registerDefaultInstance(TranslationRequest.class, obj);
    }
}
