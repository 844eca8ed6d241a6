// Stand-in for Room's MultiInstanceInvalidationService with its clientNames map (client id to database name).
package androidx.room;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import java.util.HashMap;

public class MultiInstanceInvalidationService extends Service {
    public final HashMap clientNames = new HashMap();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
