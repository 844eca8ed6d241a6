// Stand-in for ML Kit's bundled protobuf-lite runtime (obfuscated zzbeg): GeneratedMessageLite.Builder
// (zza = the message being built, zzy = copy on write); compile-only, nothing in the app runs it.
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public class zzbeg {
    protected Object zza;

    protected zzbeg(zzbeh defaultInstance) {
    }

    protected final void zzy() {
    }
}
