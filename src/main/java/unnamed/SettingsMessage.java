/*
 * Generated message whose behaviour is selected in dispatch by an integer method code, backed by
 * one registered default instance.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessageBase {
    private static final SettingsMessage DEFAULT_INSTANCE;

    private int bitField;
    private SettingsEntry settingsField;
    private SettingsList settingsList = ObjectArrayList.EMPTY_LIST;

    @Override
    public final Object dispatch(int method) {
        // Codes are shifted down by one. Code 1 returns byte 1, 3 the message info, 4 a new empty
        // message, 5 a builder over the default instance and 6 the default instance. Code 2 and
        // any other value reach throw null, which raises a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", SettingsItem.class, ""};
                MessageInfo info = new MessageInfo(DEFAULT_INSTANCE, "", objects);
                return info;
            case 3:
                return new SettingsMessage();
            case 4:
                MessageBuilder builder = new Wrapper(DEFAULT_INSTANCE);
                return builder;
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        SettingsMessage instance = new SettingsMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefault(SettingsMessage.class, instance);
    }
}
