package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public final class CaptureHandoff {

    // Only the newest capture's ticket opens it, and only within 30 s, the time the cached
    // screenshot is kept.
    public static boolean hasCaptureTicket(Context context, Intent intent) {
        String ticket = intent == null ? null : intent.getStringExtra("app.dorbevan.captureTicket");
        if (ticket == null) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences("dorbevan", Context.MODE_PRIVATE);
        long age = System.currentTimeMillis() - prefs.getLong("private_capture_timestamp", 0L);
        return ticket.equals(prefs.getString("private_capture_ticket", null)) && age >= 0L && age <= 30_000L;
    }
}
