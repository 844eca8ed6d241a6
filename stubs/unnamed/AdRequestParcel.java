// Stand-in for the ads SDK's AdRequestParcel (extras bundle, request tag, extension).
package unnamed;

import android.os.Bundle;

public final class AdRequestParcel {
    public RequestExtension extension;
    public Bundle extras = new Bundle();
    public String requestTag;
}
