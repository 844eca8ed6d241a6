// Stand-in for Room's MultiInstanceInvalidationService with its build-renamed field f (client id to database name).
package androidx.room;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import java.util.HashMap;

public class MultiInstanceInvalidationService extends Service {
    public final HashMap f = new HashMap();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
