package unnamed;

public final class ConfigMessage extends dc3 {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int flags_;
    private int version_;

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        dc3.s(ConfigMessage.class, configMessage);
    }

    @Override
    public final Object u(int i, dc3 dc) {
        int i2 = ProtoOps.ordinal(i);
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    return null;
                }
                return new rr0(DEFAULT_INSTANCE);
            }
            return new ConfigMessage();
        }
        Object[] objArr = {"", "", pr0.i};
        ConfigMessage configMessage = DEFAULT_INSTANCE;
        return new bd3(configMessage, "", objArr);
    }
}
