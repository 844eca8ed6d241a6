// Stand-in for Room's IMultiInstanceInvalidationCallback.
package unnamed;

import android.os.IInterface;

public interface InvalidationCallback extends IInterface {
}
