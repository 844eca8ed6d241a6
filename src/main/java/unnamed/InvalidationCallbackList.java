/*
 * Remote callback list that drops a client's name entry from the invalidation service when that
 * client's process dies.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

import java.util.HashMap;

public final class InvalidationCallbackList extends RemoteCallbackList {
    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(MultiInstanceInvalidationService service) {
        this.service = service;
    }

    @Override
    public final void onCallbackDied(IInterface callback, Object cookie) {
        HashMap callbackMap = this.service.clientNames;
        // The cookie registered with the callback is the client's Integer id. getClass throws a
        // NullPointerException on a null cookie, so the map is never asked to remove a null key.
        Integer clientId = (Integer) cookie;
        clientId.getClass();
        callbackMap.remove(clientId);
    }
}
