// Stand-in for the listener binder interface of ConfigService.
package unnamed;

import android.os.IInterface;

public interface ConfigListener extends IInterface {
}
