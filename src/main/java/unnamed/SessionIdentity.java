/*
 * Binder interface that exposes a session id and a session token.
 */
package unnamed;

import android.os.IInterface;

public interface SessionIdentity extends IInterface {
    String getSessionId();

    String getSessionToken();

}
