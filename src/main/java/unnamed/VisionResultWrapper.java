/*
 * Subclass of zzbeg that only passes a zzbeh instance to its superclass constructor.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbeg;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbeh;

public final class VisionResultWrapper extends zzbeg {

    public VisionResultWrapper(zzbeh instance) {
        super(instance);
    }
}
