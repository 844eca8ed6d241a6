/*
 * Lite protobuf message that exposes an enabled flag, an E flag and a millisecond timeout, along
 * with its registered default instance. The runtime reaches its schema, new instances and default
 * instance through dynamicMethod.
 */
package unnamed;

public final class SettingsMessage2 extends GeneratedMessage {
    private static final SettingsMessage2 DEFAULT_INSTANCE = new SettingsMessage2();
    // Field names are resolved reflectively by the protobuf runtime.
    private int zza;
    private boolean zzb;
    private boolean zzd;
    private boolean zze;
    private boolean zzf;
    /**
     * Starts at 5000, so a message that never sets this field reports 5000 from getTimeoutMillis.
     */
    private int zzc = 5000;

    static {
        // Registers the default instance at class load so the runtime can find it by class.
        GeneratedMessage.registerDefaultInstance(SettingsMessage2.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodCode, GeneratedMessage instance) {
        // The runtime's method code is first mapped through ProtoOps.ordinal. Unhandled codes
        // return null.
        switch (ProtoOps.ordinal(methodCode)) {
            case 2:
                Object[] fieldNames = {"", "", "", "", "", ""};
                return new ProtoRawInfo(DEFAULT_INSTANCE,
                        "", fieldNames);
            case 3:
                return new SettingsMessage2();
            case 4:
                return new ProtoDefaultInstance(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public final boolean isEnabled() {
        return this.zzb;
    }

    public final boolean isFlagE() {
        return this.zze;
    }

    public final int getTimeoutMillis() {
        return this.zzc;
    }
}
