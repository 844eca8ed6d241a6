// Stand-in for ML Kit's bundled protobuf-lite runtime (obfuscated zziv): a builder whose zzv()
// builds its message; compile-only, nothing in the app runs it.
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public class zziv {

    public Object zzv() {
        return null;
    }
}
