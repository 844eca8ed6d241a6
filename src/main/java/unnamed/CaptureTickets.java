package unnamed;

import android.content.Context;

import java.util.UUID;

// A capture ticket ties the intents that carry a screenshot (overlay, selection screen) to the
// capture that is cached in memory; MainActivity reads the timestamp to drop stale tickets.
public final class CaptureTickets {

    public static String create(Context context) {
        String ticket = UUID.randomUUID().toString();
        context.getSharedPreferences("dorbevan", Context.MODE_PRIVATE).edit()
                .putString("private_capture_ticket", ticket)
                .putLong("private_capture_timestamp", System.currentTimeMillis())
                .apply();
        return ticket;
    }

    public static void clear(Context context) {
        context.getSharedPreferences("dorbevan", Context.MODE_PRIVATE).edit()
                .remove("private_capture_ticket")
                .remove("private_capture_timestamp")
                .apply();
    }
}
