// Stand-in for the consent SDK's form loader: a form exists only where the stored information
// update says consent is asked for.
package unnamed;

import android.content.Context;

public final class ConsentFormLoader {
    public final ConsentForm load(Context context) {
        return context.getSharedPreferences("dorbevan", Context.MODE_PRIVATE)
                .getBoolean("consent_regulated", false) ? new ConsentForm() : null;
    }
}
