// Stand-in for Play services' AppSetIdClient.
package unnamed;

import com.google.android.gms.tasks.Task;

public interface AppSetIdClient {
    Task getAppSetIdInfo();
}
