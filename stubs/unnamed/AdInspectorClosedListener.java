// Stand-in for the ads SDK's IOnAdInspectorClosedListener.
package unnamed;

import android.os.IInterface;

public interface AdInspectorClosedListener extends IInterface {
    void onAdInspectorClosed(AdErrorParcel error);
}
