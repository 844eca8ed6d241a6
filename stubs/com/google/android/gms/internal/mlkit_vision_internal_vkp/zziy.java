package com.google.android.gms.internal.mlkit_vision_internal_vkp;

// Stand-in for ML Kit's bundled protobuf-lite runtime (obfuscated zziy): message type used as a field or option; compile-only.
public class zziy {
}
