// Stand-in for the consent SDK's consent form: a plain dialog. Either answer makes the consent
// status "obtained" (3) and is kept apart as the user's choice; closing it without an answer
// leaves both as they were.
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class ConsentForm implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
    public Activity activity;
    public EventListener listener;

    public final void show(Activity activity, EventListener listener) {
        this.activity = activity;
        this.listener = listener;
        new AlertDialog.Builder(activity)
                .setTitle(LocaleStrings.translate(activity, "Advertising privacy choices"))
                .setMessage(LocaleStrings.translate(activity, "May the ads in this app use your data?"))
                .setPositiveButton(LocaleStrings.translate(activity, "Consent"), this)
                .setNegativeButton(LocaleStrings.translate(activity, "Do not consent"), this)
                .setOnDismissListener(this)
                .show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.getSharedPreferences("dorbevan", Context.MODE_PRIVATE).edit()
                .putInt("consent_status", 3)
                .putBoolean("consent_given", which == DialogInterface.BUTTON_POSITIVE).commit();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.listener.onEvent(null);
    }
}
