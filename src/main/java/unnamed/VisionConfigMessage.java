/*
 * Protobuf-style message whose default instance is made and passed to zzR when the class loads.
 * zzb dispatches on method - 1: 0 returns memoizedIsInitialized, 2 the schema from zzO, 3 a new
 * instance, 4 a builder and 5 the default instance.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbel;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbft;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbj;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbsq;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zziy;

public final class VisionConfigMessage extends zzbel implements zzbft {

    private static final VisionConfigMessage DEFAULT_INSTANCE;
    private int bitField0;
    private byte memoizedIsInitialized = 2;

    private zziy detector;
    private zziy extras;
    private zzbsq metadata;
    private zzbj options;

    static {
        VisionConfigMessage visionConfigMessage = new VisionConfigMessage();
        DEFAULT_INSTANCE = visionConfigMessage;
        zzR(VisionConfigMessage.class, visionConfigMessage);
    }

    @Override
    public final Object zzb(int method, Object value, Object extra) {
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            // Every other index, including 1, stores 0 when value is null and 1
                            // otherwise, then returns null. A later index-0 call then returns this
                            // cached byte.
                            memoizedIsInitialized = value == null ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new VisionConfigBuilder(DEFAULT_INSTANCE);
                }
                return new VisionConfigMessage();
            }
            return zzO(
                    DEFAULT_INSTANCE,
                    "", new Object[]{"", "", "", "", ""});
        }
        return memoizedIsInitialized;
    }
}
