/*
 * Protobuf-lite style message with a flag, count, text, mode and nested data. A default instance
 * is registered with zzbel when the class loads, and zzb serves the runtime's requests for it.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbel;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbft;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbvv;

public final class RecognizedTextMessage extends zzbel implements zzbft {
    private int bitField0;
    private boolean flag;
    private int count;
    private String text = "";
    private int mode;
    private zzbvv data;
    private static final RecognizedTextMessage DEFAULT_INSTANCE;

    static {
        RecognizedTextMessage instance = new RecognizedTextMessage();
        DEFAULT_INSTANCE = instance;
        zzbel.zzR(RecognizedTextMessage.class, instance);
    }

    @Override
    public final Object zzb(int method, Object obj, Object obj2) {
        // Shifting by one maps method 1 to byte 1, 3 to layout info with a mode verifier, 4 to a
        // new message, 5 to a builder and 6 to the default instance. Method 2 and anything else
        // give null.
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index != 2) {
            if (index != 3) {
                if (index != 4) {
                    return index != 5 ? null : DEFAULT_INSTANCE;
                }
                return new RecognizedTextMessageBuilder(DEFAULT_INSTANCE);
            }
            return new RecognizedTextMessage();
        }
        Object[] objects = {"", "", "", "", "", "", EnumVerifiers.MODE_VERIFIER};
        return zzO(DEFAULT_INSTANCE, "", objects);
    }
}
