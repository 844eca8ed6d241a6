/*
 * Binder proxy that fixes the remote interface descriptor and the value 3 passed to its base.
 */
package unnamed;

import android.os.IBinder;

public final class MobileAdsSettingManagerCreatorProxy extends BaseBinderProxy {
    public MobileAdsSettingManagerCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator", 3);
    }
}
