// Stand-in for a binder callback interface of the ads SDK.
package unnamed;

import android.os.IInterface;

public interface ServiceCallback extends IInterface {
    void onNotified(int value);

    void onReset();
}
