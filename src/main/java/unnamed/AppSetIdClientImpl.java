/*
 * Wraps the App Set ID lookup as a Google Play services API client. A single static Api descriptor
 * is shared by every instance. getAppSetIdInfo first checks Play services availability with the
 * stored checker. It then either runs a remote call through the inherited executeCall or returns
 * an already failed task.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppSetIdClientImpl extends GoogleApi implements AppSetIdClient {
    public static final Api API;
    public final Context context;
    public final PlayServicesAvailability availability;

    static {
        // Built once at class load, so every client built from this class uses the same
        // "AppSet.API" descriptor and its settings.
        ConsentFormLoader loader = new ConsentFormLoader();
        ClientKeyHolder settings = new ClientKeyHolder(4);
        API = new Api("AppSet.API", settings, loader);
    }

    public AppSetIdClientImpl(Context context, PlayServicesAvailability availability) {
        super(context, API, ApiOptions.NO_OPTIONS, Settings.DEFAULT_SETTINGS);
        this.context = context;
        this.availability = availability;
    }

    @Override
    public final Task getAppSetIdInfo() {
        // A remote call is built only when the availability check against 212800000 returns 0. Any
        // other result skips the service and yields a failed task with status code 17.
        if (availability.isAvailable(context, 212800000) == 0) {
            TaskBuilder builder = new TaskBuilder();
            builder.features = new ApiFeature[]{AppUtils.appSetIdFeature};
            builder.remoteCall = new RemoteCall(this, 28);
            // Without auto-resolve, a failure comes back to the caller as a failed task and
            // nothing tries to resolve it.
            builder.autoResolve = false;
            builder.featureId = 27601;
            return executeCall(0, builder.build());
        }
        return Tasks.forException(new ApiException(new Status(17, null, null)));
    }
}
