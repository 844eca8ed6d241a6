// Stand-in for ML Kit's bundled protobuf-lite runtime (obfuscated zzbel): GeneratedMessageLite
// (zzR = register the default instance, zzO = message info, zzb = dynamic method); compile-only.
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public abstract class zzbel extends zzbeh {

    public static void zzR(Class<?> type, zzbel defaultInstance) {
    }

    public static Object zzO(zzbel defaultInstance, String info, Object[] objects) {
        return null;
    }

    public abstract Object zzb(int method, Object arg, Object arg2);
}
