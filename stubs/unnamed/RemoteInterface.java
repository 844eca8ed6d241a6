// Stand-in for a remote binder interface of Play services.
package unnamed;

import android.os.IInterface;

public interface RemoteInterface extends IInterface {
}
