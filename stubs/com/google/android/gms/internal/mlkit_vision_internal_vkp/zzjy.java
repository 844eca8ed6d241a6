// Stand-in for ML Kit's bundled protobuf-lite runtime (obfuscated zzjy): message type used as a field or option; compile-only.
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public class zzjy {
}
