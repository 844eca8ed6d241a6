// Stand-in for the ads SDK's native-ad metadata target registry binder interface.
package unnamed;

import android.os.IInterface;

public interface TargetRegistry extends IInterface {
    boolean registerTarget(WrappedObject writer, String key, String jsonSignals);

    void unregisterTarget(WrappedObject writer);

    boolean registerTargetWithCallback(WrappedObject writer, ServiceCallback callback);
}
