// Stand-in for the consent SDK's manager: the information update, and the form that follows it.
package unnamed;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentManager extends ConsentInfo {
    // Where consent is asked before ads: the EEA, the UK and Switzerland.
    private static final List<String> REGULATED = Arrays.asList("AT", "BE", "BG", "HR", "CY", "CZ",
            "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IS", "IE", "IT", "LV", "LI", "LT", "LU", "MT",
            "NL", "NO", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "GB", "CH");

    public final Executor backgroundExecutor;
    public final AtomicReference<ConsentForm> pendingForm = new AtomicReference<>();

    public ConsentManager(ConsentContext consentContext) {
        super(consentContext);
        this.backgroundExecutor = consentContext.executor;
    }

    /** Updates the consent information, shows the form while consent is required, then calls onDone. */
    public final void requestConsent(Activity activity, EventListener onDone) {
        String country = activity.getResources().getConfiguration().getLocales().get(0).getCountry();
        boolean regulated = REGULATED.contains(country);
        int status = !regulated ? 1 : getConsentStatus() == 3 ? 3 : 2;
        prefs().edit().putInt("consent_status", status).putBoolean("consent_regulated", regulated).commit();
        ConsentForm form = this.formLoader.load(activity);
        this.formCache.formReference.set(form);
        this.pendingForm.set(form);
        if (status == 2) {
            form.show(activity, onDone);
            this.backgroundExecutor.execute(new ConsentTask(this, 1));
        } else {
            onDone.onEvent(null);
        }
    }
}
