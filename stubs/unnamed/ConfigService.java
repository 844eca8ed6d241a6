// Stand-in for a config binder interface of the ads SDK.
package unnamed;

import android.os.IInterface;

public interface ConfigService extends IInterface {
    void setLevel(int level);

    void setRequest(ConfigRequest request);

    void setListener(ConfigListener listener);
}
