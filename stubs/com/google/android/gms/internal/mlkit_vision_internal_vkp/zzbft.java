// Stand-in for ML Kit's bundled protobuf-lite runtime (obfuscated zzbft): MessageLiteOrBuilder.
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public interface zzbft {
}
