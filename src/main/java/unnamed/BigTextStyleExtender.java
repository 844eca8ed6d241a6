package unnamed;

import android.app.Notification;

/**
 * Applies Notification.BigTextStyle with big text.
 */
public final class BigTextStyleExtender extends ExtensionBase {
    public CharSequence bigText;

    @Override
    public final void apply(ObjectHolder builder) {
        // The holder's second slot must hold a Notification.Builder, or the cast throws.
        Notification.Builder b = (Notification.Builder) builder.second;
        // The style attaches itself to the builder it is created with
        new Notification.BigTextStyle(b)
                .setBigContentTitle(null)
                .bigText(bigText);
    }

    @Override
    public final String getClassName() {
        // Reports the compat style class name, not this class's own name.
        return "androidx.core.app.NotificationCompat$BigTextStyle";
    }
}
