// Stand-in for Play services' GoogleApi: runs an API call against Google Play services; this host has none, so the call fails with API_NOT_CONNECTED (17).
package unnamed;

import android.content.Context;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public abstract class GoogleApi {
    public final Context context;
    public final Api api;
    public final ApiOptions options;
    public final Settings settings;

    public GoogleApi(Context context, Api api, ApiOptions options, Settings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    public abstract Task getAppSetIdInfo();

    public final Task executeCall(int method, TaskBuilder call) {
        return Tasks.forException(new ApiException(new Status(17, null, null)));
    }
}
