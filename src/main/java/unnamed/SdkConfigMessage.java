/*
 * Protobuf-style message with a timeout field that starts at 1000 and a settings field. The static
 * block creates a default instance and registers it with GeneratedMessage. dynamicMethod returns
 * the schema, a new instance or a builder, depending on the requested operation.
 */
package unnamed;

public final class SdkConfigMessage extends GeneratedMessage {
    public static final int MODE_ONE = 1;

    private int timeoutMs = 1000;
    private SettingsMessage settings;

    public static final int MODE_TWO = 2;

    private int bitField0;
    private static final SdkConfigMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SdkConfigMessage();
        GeneratedMessage.registerDefaultInstance(SdkConfigMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int what, GeneratedMessage message) {
        int index = FieldTypeUtil.ordinal(what);
        // Ordinal 2 gives the raw schema info, 3 a new empty message and 4 a builder on the
        // default instance. Any other ordinal returns null.
        if (index != 2) {
            if (index != 3) {
                return index != 4 ? null : (new SdkConfigBuilder(SdkConfigMessage.DEFAULT_INSTANCE));
            }
            return new SdkConfigMessage();
        }
        return new ProtoRawInfo(SdkConfigMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.MODE, ""});
    }
}
