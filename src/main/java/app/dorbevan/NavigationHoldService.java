/*
 * Foreground service that shows a small pill-shaped handle overlay above the bottom of the screen
 * while none of the app's activities are active. Intents drive its state: STOP turns the feature
 * off and ends the service, and HIDE suppresses and removes the overlay. Any other action,
 * including a sticky restart with a null intent, checks the preference and overlay permission,
 * then either adds the overlay or suppresses it depending on ActivityCounter. The overlayAdded,
 * handleView and suppressed flags, plus callbacks on mainHandler, keep addOverlay and
 * removeOverlay from adding the handle twice or leaving a stale one behind.
 */
package app.dorbevan;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;

import unnamed.ActivityCounter;
import unnamed.DelayedRestartTask;
import unnamed.DeferredAction;
import unnamed.HoldClickListener;
import unnamed.HoldHandleView;
import unnamed.HoldTouchListener;
import unnamed.NavButtonPainter;
import unnamed.PaddingInsetsListener;

public class NavigationHoldService extends Service {
    private static final String ACTION_STOP =
            "app.dorbevan.NAV_HOLD_STOP";
    private static final String ACTION_HIDE =
            "app.dorbevan.NAV_HOLD_HIDE";
    private static final String ACTION_SHOW =
            "app.dorbevan.NAV_HOLD_SHOW";
    private static final String ACTION_REFRESH =
            "app.dorbevan.NAV_HOLD_REFRESH";

    /**
     * Notification ID passed to startForeground.
     */
    private static final int NOT_ID = 91;
    private static final String CHANNEL_ID =
            "navigation_hold";
    /**
     * The stop and settings PendingIntents use separate request codes.
     */
    private static final int PRIVATE_STOP_CODE = 88;
    private static final int PRIVATE_SETTINGS_CODE = 89;

    public final Handler mainHandler =
            new Handler(Looper.getMainLooper());
    public WindowManager overlayWindowManager;
    public HoldHandleView handleView;
    public WindowManager.LayoutParams overlayParams;
    public boolean overlayAdded;

    public boolean restartPending;
    public float touchStartX;
    public float touchStartY;
    public boolean holdTriggered;
    public boolean touchMoved;
    public boolean suppressed;
    /**
     * Pending callback on mainHandler; cancelHide removes it.
     */
    public DeferredAction hideTask;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        NotificationChannel channel =
                new NotificationChannel(
                        CHANNEL_ID,
                        "Navigation Hold shortcut",
                        NotificationManager.IMPORTANCE_LOW
                );
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE))
                .createNotificationChannel(channel);
        // The notification's Disable button sends ACTION_STOP back to this service.
        PendingIntent stopAction = PendingIntent.getService(
                this,
                PRIVATE_STOP_CODE,
                new Intent(this, NavigationHoldService.class)
                        .setAction(ACTION_STOP),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        );
        PendingIntent settingsAction = PendingIntent.getActivity(
                this,
                PRIVATE_SETTINGS_CODE,
                new Intent(this, MainActivity.class),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        );
        // Tapping the notification opens MainActivity. The notification is marked ongoing.
        Notification notification = new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_menu_search)
                .setContentTitle("DorbeVan Navigation Hold")
                .setContentText("Hold the visible handle near the bottom of your screen")
                .setContentIntent(settingsAction)
                .addAction(
                        android.R.drawable.ic_menu_close_clear_cancel,
                        "Disable",
                        stopAction
                )
                .setOngoing(true)
                .build();

        // From API 34 a foreground service type must be given; this service declares special use.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(
                    NOT_ID,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            );
        } else {
            startForeground(NOT_ID, notification);
        }
        overlayWindowManager =
                (WindowManager) getSystemService(WINDOW_SERVICE);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as when the system restarts a sticky service, is handled like SHOW.
        String action = intent == null
                ? ACTION_SHOW : intent.getAction();
        if (ACTION_STOP.equals(action)) {
            getSharedPreferences("dorbevan", MODE_PRIVATE)
                    .edit().putBoolean("navHoldEnabled", false)
                    .apply();
            stopSelf();
            return START_NOT_STICKY;
        } else if (ACTION_HIDE.equals(action)) {
            // Removing all handler callbacks also drops any queued restart, so the overlay stays
            // hidden until a later command.
            suppressed = true;
            mainHandler.removeCallbacksAndMessages(null);
            removeOverlay();
            return START_STICKY;
        } else if (!getSharedPreferences("dorbevan", MODE_PRIVATE)
                .getBoolean("navHoldEnabled", false)) {
            stopSelf();
            return START_NOT_STICKY;
        } else if (!Settings.canDrawOverlays(this)) {
            stopSelf();
            return START_NOT_STICKY;
        } else {
            // addOverlay returns early when overlayAdded is set, so REFRESH removes the overlay
            // first and the new size, height and opacity settings are applied.
            if (ACTION_REFRESH.equals(action)) {
                removeOverlay();
            }
            // Even when the feature is enabled, the overlay is hidden while any activity counted
            // by ActivityCounter is active.
            if (ActivityCounter.hasActiveActivity()) {
                suppressed = true;
                mainHandler.removeCallbacksAndMessages(null);
                removeOverlay();
            } else {
                suppressed = false;
                addOverlay();
            }
            return START_STICKY;
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The handle is rebuilt after a configuration change. Earlier posts are removed so only
        // one DelayedRestartTask waits the 150 ms.
        removeOverlay();
        mainHandler.removeCallbacksAndMessages(null);
        if (!suppressed && !ActivityCounter.hasActiveActivity()
                && getSharedPreferences("dorbevan", MODE_PRIVATE)
                .getBoolean("navHoldEnabled", false)) {
            mainHandler.postDelayed(new DelayedRestartTask(this, 0), 150L);
        }
    }

    @Override
    public final void onDestroy() {
        removeOverlay();
        mainHandler.removeCallbacksAndMessages(null);
        // Also removes the ongoing notification.
        stopForeground(STOP_FOREGROUND_REMOVE);
        super.onDestroy();
    }

    public final void addOverlay() {
        SharedPreferences settings = getSharedPreferences("dorbevan", MODE_PRIVATE);
        // Every guard must pass: not already shown, not suppressed, no active activity, overlay
        // permission granted and the feature enabled.
        if (overlayAdded || suppressed || ActivityCounter.hasActiveActivity()
                || !Settings.canDrawOverlays(this)
                || !settings.getBoolean("navHoldEnabled", false)) return;

        // Stored values are clamped: width to 80–240 dp, height to 0–40 dp and opacity to 0–100 %.
        // For example, a stored width of 300 becomes 240.
        int widthDp = Math.max(80, Math.min(240,
                settings.getInt("navHoldWidth", 136)));
        int heightDp = Math.max(0, Math.min(40,
                settings.getInt("navHoldHeight", 6)));
        int opacityPercent = Math.max(0, Math.min(100,
                settings.getInt("navHoldOpacity", 85)));
        int style = NavButtonPainter.readStyle(this);
        // The touch area is taller than the drawn bar, with at least 24 dp. A height of 6 gives
        // max(24, 18) = 24, and 20 gives 32.
        int touchHeightDp = Math.max(24, heightDp + 12);
        handleView = new HoldHandleView(this);
        handleView.cornerRadius = Math.max(0, heightDp);
        handleView.style = Math.max(0, Math.min(9, style));
        // Opacity 85 becomes alpha 0.85.
        handleView.setAlpha(opacityPercent / 100f); handleView.invalidate();
        overlayParams = new WindowManager.LayoutParams(
                dpToPx(widthDp),
                dpToPx(touchHeightDp),
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT
        );
        overlayParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        int bottomOffset = Math.max(0, Math.min(90,
                settings.getInt("navHoldBottomOffset", 28)));
        // With BOTTOM gravity, y is the distance above the screen's bottom edge, clamped to 0–90
        // dp.
        overlayParams.y = dpToPx(bottomOffset);
        handleView.setOnApplyWindowInsetsListener(new PaddingInsetsListener(this, 2));


        handleView.setContentDescription("Hold to search screen");
        handleView.setOnClickListener(new HoldClickListener(this, 3));
        handleView.setOnTouchListener(new HoldTouchListener(this, 2));

        try {
            overlayWindowManager.addView(handleView, overlayParams);
            overlayAdded = true;
            Log.i("DorbeVanNavStyle", "overlay style=" + style
                    + " width=" + widthDp + " height=" + heightDp
                    + " opacity=" + opacityPercent
                    + " bottom=" + settings.getInt("navHoldBottomOffset", 28));
        } catch (Exception error) {
            // On failure overlayAdded stays false and handleView is cleared, so a later addOverlay
            // call can try again.
            handleView = null;
            Log.w("DorbeVanNavStyle", "Could not display navigation bar", error);
        }
    }

    public final void removeOverlay() {
        // Pending hide work is cancelled before the view goes away. removeView is only tried when
        // the view was added, and both fields are reset either way.
        cancelHide();
        if (overlayAdded && handleView != null) {
            try {
                overlayWindowManager.removeView(handleView);
            } catch (Exception ignored) {
            }
        }
        overlayAdded = false;
        handleView = null;
    }

    /**
     * The fallback comes first in the parameter list, followed by the key.
     */
    public final int readIntPref(int fallback, String key) {
        return getSharedPreferences("dorbevan", MODE_PRIVATE)
                .getInt(key, fallback);
    }

    public final void cancelHide() {
        if (hideTask != null) {
            mainHandler.removeCallbacks(hideTask);
            hideTask = null;
        }
    }

    /**
     * Rounds to the nearest pixel, unlike MainActivity.toPx, which truncates.
     */
    public final int dpToPx(float dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
