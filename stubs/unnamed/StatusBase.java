// Stand-in for Play services' ApiException: the failure of an API call, with its Status.
package unnamed;

import com.google.android.gms.common.api.Status;

public class StatusBase extends Exception {
    public final Status status;

    public StatusBase(Status status) {
        super(status.e + ": ");
        this.status = status;
    }
}
