// Stand-in for ML Kit's bundled protobuf-lite runtime (obfuscated zzbeh): message type that builders start from.
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public class zzbeh {
}
