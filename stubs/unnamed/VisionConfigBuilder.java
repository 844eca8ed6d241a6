// Stand-in for the Builder of ML Kit's VisionConfigMessage (a zzbeg).
package unnamed;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbeg;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbeh;

public final class VisionConfigBuilder extends zzbeg {
    public VisionConfigBuilder(zzbeh defaultInstance) {
        super(defaultInstance);
    }
}
