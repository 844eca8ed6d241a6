// Stand-in for the Builder of ML Kit's RecognizedTextMessage (a zzbeg).
package unnamed;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbeg;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbeh;

public final class RecognizedTextMessageBuilder extends zzbeg {
    public RecognizedTextMessageBuilder(zzbeh defaultInstance) {
        super(defaultInstance);
    }
}
