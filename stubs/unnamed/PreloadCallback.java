// Stand-in for the outcome of an ads preload (logged; a finished preload may be refreshed).
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class PreloadCallback implements OnSuccessListener, OnFailureListener {
    public final PreloadLoader loader;
    public final boolean refreshIfStarted;

    public PreloadCallback(PreloadLoader loader, boolean refreshIfStarted) {
        this.loader = loader;
        this.refreshIfStarted = refreshIfStarted;
    }

    @Override
    public final void onSuccess(Object result) {
        Log.i("DorbeVanAds", "preload finished");
    }

    @Override
    public final void onFailure(Exception e) {
        Log.w("DorbeVanAds", "preload failed", e);
    }
}
