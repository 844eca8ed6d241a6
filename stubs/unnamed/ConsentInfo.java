// Stand-in for the consent SDK's consent information. No consent server is asked: the answer one
// would give follows the region of the device's locale, and it is kept in the "dorbevan"
// preferences.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicReference;

public class ConsentInfo {
    public final ConsentContext consentContext;
    public final FormCache formCache = new FormCache();
    public final ConsentFormLoader formLoader = new ConsentFormLoader();
    public final Object lock = new Object();
    public boolean retryRequestIsInProgress;

    public static final class FormCache {
        public final AtomicReference<ConsentForm> formReference = new AtomicReference<>();
    }

    public ConsentInfo(ConsentContext consentContext) {
        this.consentContext = consentContext;
    }

    public final SharedPreferences prefs() {
        return this.consentContext.app.getSharedPreferences("dorbevan", Context.MODE_PRIVATE);
    }

    public final boolean consentInfoUpdateHasBeenCalled() {
        return prefs().contains("consent_status");
    }

    /** 0 unknown, 1 not required, 2 required, 3 obtained. */
    public final int getConsentStatus() {
        return prefs().getInt("consent_status", 0);
    }

    /** 1 unknown, 2 not required, 3 required. */
    public final int getPrivacyOptionsStatus() {
        if (!consentInfoUpdateHasBeenCalled()) {
            return 1;
        }
        return prefs().getBoolean("consent_regulated", false) ? 3 : 2;
    }

    /** Ads may load where consent isn't required, or where the user answered the form with consent. */
    public final boolean isAllowed() {
        int status = getConsentStatus();
        return status == 1 || status == 3 && prefs().getBoolean("consent_given", false);
    }
}
