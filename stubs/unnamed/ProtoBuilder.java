// Stand-in for the ML Kit vision proto message that ProtoBuilderHolder fills (its option fields and mode).
package unnamed;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbel;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbhx;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zziy;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzjy;

public final class ProtoBuilder extends zzbel {
    private static final ProtoBuilder DEFAULT_INSTANCE = new ProtoBuilder();

    static {
        zzbel.zzR(ProtoBuilder.class, DEFAULT_INSTANCE);
    }

    public zziy first;
    public ProtoValue second;
    public zzbhx third;
    public String fourth = "";
    public String fifth = "";
    public OptionValue sixth;
    public OptionSetting seventh;
    public zzjy eighth;
    public int mode;

    /**
     * Code 3, the message-info request, falls to null in this stub, whereas generated
     * protobuf-lite messages return the raw message info that describes their fields.
     */
    @Override
    public final Object zzb(int method, Object arg, Object arg2) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new ProtoBuilder();
            case 4:
                return new ProtoBuilderHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setFirstOption(ProtoBuilder message, zziy value) {
        message.first = value;
    }

    public static void setSecondOption(ProtoBuilder message, ProtoValue value) {
        message.second = value;
    }

    public static void setThirdOption(ProtoBuilder message, zzbhx value) {
        message.third = value;
    }

    /**
     * Stores null as given, unlike generated protobuf-lite setters, which reject a null value.
     */
    public static void setFourthOption(ProtoBuilder message, String value) {
        message.fourth = value;
    }

    public static void setFifthOption(ProtoBuilder message, String value) {
        message.fifth = value;
    }

    public static void setSixthOption(ProtoBuilder message, OptionValue value) {
        message.sixth = value;
    }

    public static void setSeventhOption(ProtoBuilder message, OptionSetting value) {
        message.seventh = value;
    }

    public static void setEighthOption(ProtoBuilder message, zzjy value) {
        message.eighth = value;
    }

    public static void setModeValue(ProtoBuilder message, int mode) {
        message.mode = mode;
    }

    // Resets every option field to its default; the mode stays.
    public static void clearOptions(ProtoBuilder message) {
        message.first = null;
        message.second = null;
        message.third = null;
        message.fourth = "";
        message.fifth = "";
        message.sixth = null;
        message.seventh = null;
        message.eighth = null;
    }
}
