/*
 * Foreground service that keeps a draggable search button in a system overlay window. The intent
 * action picks the work: stop, hide, refresh (restyles a shown button) or anything else (shows
 * it). Showing needs the feature preference on, overlay permission granted and ActivityCounter
 * reporting no active activity. While undocked, an AutoDockTask is posted after an idle delay.
 * snapToEdge and animateToDock move the button between its side position and a narrow dock strip
 * over 260 ms. The vertical position is stored as a permille of the usable range, so it maps onto
 * any screen height.
 */
package app.dorbevan;

import android.animation.ValueAnimator;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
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
import android.view.animation.DecelerateInterpolator;

import unnamed.ActivityCounter;
import unnamed.AppUtils;
import unnamed.AutoDockTask;
import unnamed.DockAnimatorListener;
import unnamed.DockUpdateListener;
import unnamed.FloatingSearchButton;
import unnamed.HoldClickListener;
import unnamed.HoldTouchListener;

public class FloatingSearchService extends Service {
    /**
     * Side codes are 0 for left and 1 for right; every other stored value is normalized to 1 when
     * the button is shown.
     */
    public static final int SIDE_LEFT;
    public WindowManager windowManager;
    public FloatingSearchButton bubbleView;
    public WindowManager.LayoutParams bubbleParams;
    /**
     * The state flags are reset together in hideBubble; docked means the window is currently the
     * narrow peek strip at the edge.
     */
    public boolean shown;
    public boolean docked;
    public boolean dockLocked;
    public boolean dragging;
    public int buttonSide;
    public int bubbleWidth;
    public int bubbleHeight;
    public float touchDownX;
    public float touchDownY;
    public int touchStartX;
    public int touchStartY;
    /**
     * Pending idle task; cancelAutoDock removes it from mainHandler and nulls it, so at most one
     * is queued.
     */
    public AutoDockTask autoDockTask;
    public ValueAnimator positionAnimator;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        SIDE_LEFT = 0;
    }

    @Override public final void onCreate() {
        super.onCreate();
        NotificationChannel channel = new NotificationChannel(
                "floating", "DorbeVan floating search", NotificationManager.IMPORTANCE_LOW);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        Intent tap = new Intent(this, MainActivity.class);
        PendingIntent pending = PendingIntent.getActivity(this, 0, tap,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new Notification.Builder(this, "floating")
                .setSmallIcon(android.R.drawable.ic_menu_search)
                .setContentTitle("DorbeVan floating search")
                .setContentText("Tap to search · Drag to move · Auto-hides at screen edge")
                .setContentIntent(pending).setOngoing(true).build();
        // On API 34 and later the foreground type must be passed explicitly; both branches use
        // notification id 18.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            startForeground(18, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
        else
            startForeground(18, notification);
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
    }

    @Override public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as on a sticky restart, is treated as a show request.
        String action = intent == null ? "app.dorbevan.FLOAT_SHOW" : intent.getAction();
        if ("app.dorbevan.FLOAT_STOP".equals(action)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        if ("app.dorbevan.FLOAT_HIDE".equals(action)) {
            hideBubble();
            return START_STICKY;
        }
        // Stop and hide are handled before these checks, so they work even when the feature is
        // disabled or permission is gone.
        if (!getSharedPreferences("dorbevan", MODE_PRIVATE).getBoolean("floatingEnabled", false)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        if (!Settings.canDrawOverlays(this)) {
            hideBubble();
            return START_STICKY;
        }
        if (ActivityCounter.hasActiveActivity()) {
            hideBubble();
            return START_STICKY;
        }
        // A refresh when nothing is shown falls through to showBubble below.
        if ("app.dorbevan.FLOAT_REFRESH".equals(action) && shown) {
            cancelAutoDock();
            cancelAnimation();
            bubbleView.applyStyle();
            bubbleWidth = Math.round(bubbleView.scaledSize);
            bubbleHeight = Math.round(bubbleView.baseSize);
            bubbleParams.height = bubbleHeight;
            // If auto-dock was turned off while docked, the button is pulled back to full width at
            // its side position.
            if (docked && !getSharedPreferences("dorbevan", MODE_PRIVATE).getBoolean("floatingButtonAutoDock", true))
                docked = false;
            bubbleParams.width = docked
                    ? AppUtils.dpToPx(this, AppUtils.getFloatingButtonPeek(this))
                    : bubbleWidth;
            bubbleParams.x = docked ? computeDockX(buttonSide) : computeSideX(buttonSide);
            // Keeps y between 60 dp from the top and getMaxY, since the new style may change
            // bubbleHeight and therefore the lower limit.
            bubbleParams.y = AppUtils.clamp(bubbleParams.y, AppUtils.dpToPx(this, 60), getMaxY());
            repositionBubble();
            android.util.Log.i("DorbeVanFloatQA", "style refresh fullWidth=" + bubbleWidth
                    + " opacity=" + AppUtils.getFloatingButtonOpacity(this)
                    + " shape=" + AppUtils.getFloatingButtonShape(this));
            if (!docked) scheduleAutoDock();
            return START_STICKY;
        }
        if (!shown) showBubble();
        return START_STICKY;
    }

    @Override public final IBinder onBind(Intent intent) { return null; }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean wasShown = shown;
        // The permille saved when the last drag or snap ended maps the position onto the new
        // screen size. The resources already have that size here, so hideBubble must not save y
        // again: without bubbleParams its savePosition does nothing.
        // The delayed task is posted only if every show condition still holds.
        bubbleParams = null;
        hideBubble();
        if (wasShown
                && getSharedPreferences("dorbevan", MODE_PRIVATE).getBoolean("floatingEnabled", false)
                && Settings.canDrawOverlays(this)
                && !ActivityCounter.hasActiveActivity()) {
            mainHandler.postDelayed(new AutoDockTask(this, 1), 160);
        }
    }

    @Override
    public final void onDestroy() {
        // hideBubble saves the position and removes the window; removing all callbacks also drops
        // the delayed task queued by onConfigurationChanged.
        hideBubble();
        mainHandler.removeCallbacksAndMessages(null);
        stopForeground(STOP_FOREGROUND_REMOVE);
        super.onDestroy();
    }

    public final void showBubble() {
        if (shown) return;
        // Defaults to the right side; any value other than 0 becomes 1.
        buttonSide = getSharedPreferences("dorbevan", MODE_PRIVATE).getInt("floatingButtonSide", 1);
        if (buttonSide != 0) buttonSide = 1;
        bubbleView = new FloatingSearchButton(this);
        bubbleView.anchorSide = buttonSide == 0 ? 0 : 1;
        bubbleView.invalidate();
        bubbleWidth = Math.round(bubbleView.scaledSize);
        bubbleHeight = Math.round(bubbleView.baseSize);
        bubbleParams = new WindowManager.LayoutParams(
                bubbleWidth, bubbleHeight,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        bubbleParams.gravity = Gravity.TOP | Gravity.START;
        bubbleParams.x = computeSideX(buttonSide);
        // The saved vertical position is stored as a permille of the usable range
        int range = getMaxY() - AppUtils.dpToPx(this, 60);
        int minY = AppUtils.dpToPx(this, 60);
        bubbleParams.y = Math.round(AppUtils.clamp(getSharedPreferences("dorbevan", MODE_PRIVATE)
                .getInt("floatingButtonYPermille", 335), 0, 1000) * range / 1000f) + minY;

        bubbleView.setOnClickListener(new HoldClickListener(this, 0));

        bubbleView.setOnTouchListener(new HoldTouchListener(this, 0));
        try {
            // addView can throw, for example when overlay permission is refused; the catch resets
            // the fields so shown stays false and a later start retries.
            windowManager.addView(bubbleView, bubbleParams);
            shown = true;
            docked = false;
            android.util.Log.i("DorbeVanFloatQA", "shown fullWidth=" + bubbleWidth
                    + " size=" + bubbleHeight
                    + " opacity=" + AppUtils.getFloatingButtonOpacity(this)
                    + " shape=" + AppUtils.getFloatingButtonShape(this));
            scheduleAutoDock();
        } catch (Exception exception) {
            bubbleView = null;
            bubbleParams = null;
            shown = false;
            android.util.Log.w("DorbeVanFloat", "Cannot display floating button", exception);
        }
    }

    /**
     * Can be called when nothing is shown; the position is saved and the window removed only while
     * shown with a live view.
     */
    public final void hideBubble() {
        cancelAutoDock();
        cancelAnimation();
        if (shown && bubbleView != null) {
            savePosition();
            try {
                windowManager.removeView(bubbleView);
            } catch (Exception ignored) {
            }
        }
        shown = false;
        docked = false;
        dockLocked = false;
        bubbleView = null;
        bubbleParams = null;
    }

    /**
     * The side is chosen by the button's centre. Example: on a 1080 px wide screen with
     * bubbleWidth 150 and x 500, the centre is 575, which is at least 540, so side 1. Landing
     * within 27 dp of either edge docks immediately; otherwise the button animates back to its
     * full-width side position.
     */
    public final void snapToEdge() {
        if (!shown) return;
        cancelAnimation();
        int maxX = Math.max(0, getResources().getDisplayMetrics().widthPixels - bubbleWidth);
        // Released close to a screen edge: dock instead of just snapping
        boolean aggressive = bubbleParams.x <= AppUtils.dpToPx(this, 27)
                || bubbleParams.x >= maxX - AppUtils.dpToPx(this, 27);
        buttonSide = bubbleParams.x + bubbleWidth / 2
                >= getResources().getDisplayMetrics().widthPixels / 2 ? 1 : 0;
        bubbleView.anchorSide = buttonSide;
        bubbleView.invalidate();
        bubbleParams.y = AppUtils.clamp(bubbleParams.y, AppUtils.dpToPx(this, 60), getMaxY());
        // Saving here records the y that a later configuration change maps onto the new screen.
        savePosition();
        android.util.Log.i("DorbeVanFloatQA", "drag snap side=" + buttonSide
                + " y=" + bubbleParams.y
                + " edge=" + aggressive);
        if (aggressive) {
            // The idle task is no longer needed because the button is docking right away.
            cancelAutoDock();
            android.util.Log.i("DorbeVanFloatQA", "drag dock side=" + buttonSide
                    + " peekWidth=" + AppUtils.dpToPx(this,
                    AppUtils.getFloatingButtonPeek(this)));
            animateToDock(computeDockX(buttonSide),
                    AppUtils.dpToPx(this, AppUtils.getFloatingButtonPeek(this)), true);
        } else {
            animateToDock(computeSideX(buttonSide), bubbleWidth, false);
        }
    }

    /**
     * Moves x and width together from the current window values to the targets. If both already
     * match, it sets docked at once and, when undocking, restarts the idle timer. Otherwise the
     * update and end listeners receive the start and target values.
     */
    public final void animateToDock(int targetX, int targetWidth, boolean nextDocked) {
        if (!shown) return;
        cancelAnimation();
        int startX = bubbleParams.x;
        int startWidth = bubbleParams.width;
        if (startX == targetX && startWidth == targetWidth) {
            docked = nextDocked;
            if (!nextDocked) scheduleAutoDock();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        positionAnimator = animator;
        animator.setDuration(260);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new DockUpdateListener(this, animator,
                startX, targetX, startWidth, targetWidth));
        animator.addListener(new DockAnimatorListener(this, animator,
                targetX, targetWidth, nextDocked));
        animator.start();
    }

    public final void cancelAnimation() {
        if (positionAnimator != null) {
            // The field is nulled before cancel(), so the cancel and end callbacks that cancel()
            // fires synchronously no longer find this animator stored as the active one.
            ValueAnimator active = positionAnimator;
            positionAnimator = null;
            active.cancel();
        }
    }

    /**
     * No task is queued when not shown, when auto-dock is off or when dockLocked is set. The idle
     * seconds are clamped to 2..10: the default 4 gives 4000 ms, and a stored 15 gives 10000 ms.
     */
    public final void scheduleAutoDock() {
        cancelAutoDock();
        SharedPreferences prefs =
                getSharedPreferences("dorbevan", MODE_PRIVATE);
        if (!shown || !prefs.getBoolean("floatingButtonAutoDock", true) || dockLocked)
            return;
        autoDockTask = new AutoDockTask(this, 0);
        long delay = AppUtils.clamp(prefs.getInt(
                "floatingButtonIdleSeconds", 4), 2, 10) * 1000L;
        mainHandler.postDelayed(autoDockTask, delay);
    }

    public final void cancelAutoDock() {
        if (autoDockTask != null) {
            mainHandler.removeCallbacks(autoDockTask);
            autoDockTask = null;
        }
    }

    /**
     * An IllegalArgumentException means the window manager no longer holds the view, so the
     * service marks it hidden; other failures are only logged.
     */
    public final void repositionBubble() {
        if (!shown || bubbleView == null) return;
        try {
            windowManager.updateViewLayout(bubbleView, bubbleParams);
        } catch (IllegalArgumentException exception) {
            shown = false;
            cancelAutoDock();
        } catch (Exception exception) {
            android.util.Log.w("DorbeVanFloat", "Cannot reposition bubble", exception);
        }
    }

    /**
     * The side position keeps a 10 dp margin from the edge; the right value is floored at 0 on
     * screens narrower than the button.
     */
    public final int computeSideX(int side) {
        if (side == 1) {
            return Math.max(0, getResources().getDisplayMetrics().widthPixels
                    - bubbleWidth - AppUtils.dpToPx(this, 10));
        }
        return AppUtils.dpToPx(this, 10);
    }

    /**
     * When docked, the window is the peek width wide, so the right dock x leaves exactly that
     * strip visible and the left dock sits at 0.
     */
    public final int computeDockX(int side) {
        if (side == 1) {
            return Math.max(0, getResources().getDisplayMetrics().widthPixels
                    - AppUtils.dpToPx(this, AppUtils.getFloatingButtonPeek(this)));
        }
        return 0;
    }

    /**
     * The bottom limit leaves 90 dp below the button and is floored at 60 dp, so the range above
     * it is never negative.
     */
    public final int getMaxY() {
        return Math.max(AppUtils.dpToPx(this, 60),
                getResources().getDisplayMetrics().heightPixels - bubbleHeight
                        - AppUtils.dpToPx(this, 90));
    }

    /**
     * Inverse of the mapping in showBubble: y 602 with minY 150 and range 1350 gives round(334.8)
     * = 335. A range of at least 1 avoids division by zero.
     */
    public final void savePosition() {
        if (bubbleParams == null) return;
        int minY = AppUtils.dpToPx(this, 60);
        int range = Math.max(1, getMaxY() - minY);
        int permille = Math.round((bubbleParams.y - minY) * 1000f / range);
        getSharedPreferences("dorbevan", MODE_PRIVATE).edit()
                .putInt("floatingButtonSide", buttonSide)
                .putInt("floatingButtonYPermille", AppUtils.clamp(
                        permille, 0, 1000)).apply();
    }

}
