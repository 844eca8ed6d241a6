package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.dorbevan.FloatingSearchService;
import app.dorbevan.NavigationHoldService;

/**
 * Finger touches on the overlays: 0 drags the floating bubble, 2 is the Navigation Hold long press.
 * Both consume every event; the bubble clicks itself when a touch ends without a drag.
 */
public final class HoldTouchListener implements View.OnTouchListener {
    public final Object receiver;
    public final int index;

    public HoldTouchListener(Object receiver, int index) {
        this.receiver = receiver;
        this.index = index;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        if (index == 0) {
            dragBubble((FloatingSearchService) receiver, view, event, slop);
        } else {
            holdHandle((NavigationHoldService) receiver, event, slop);
        }
        return true;
    }

    public final void dragBubble(FloatingSearchService service, View view, MotionEvent event, int slop) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN -> {
                service.cancelAutoDock();
                service.cancelAnimation();
                service.touchDownX = event.getRawX();
                service.touchDownY = event.getRawY();
                service.touchStartX = service.bubbleParams.x;
                service.touchStartY = service.bubbleParams.y;
                service.dragging = false;
                // Keeps auto-dock away while the finger is down.
                service.dockLocked = true;
            }
            case MotionEvent.ACTION_MOVE -> {
                float dx = event.getRawX() - service.touchDownX;
                float dy = event.getRawY() - service.touchDownY;
                if (!service.dragging && Math.hypot(dx, dy) > slop) {
                    service.dragging = true;
                    if (service.docked) {
                        service.docked = false;
                        service.bubbleParams.width = service.bubbleWidth;
                    }
                }
                if (service.dragging) {
                    int maxX = Math.max(0, service.getResources().getDisplayMetrics().widthPixels - service.bubbleWidth);
                    service.bubbleParams.x = AppUtils.clamp(service.touchStartX + Math.round(dx), 0, maxX);
                    service.bubbleParams.y = AppUtils.clamp(service.touchStartY + Math.round(dy), AppUtils.dpToPx(service, 60), service.getMaxY());
                    service.repositionBubble();
                }
            }
            case MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Cleared first: the snap animation's end schedules auto-dock, which a lock blocks.
                service.dockLocked = false;
                if (service.dragging) {
                    service.dragging = false;
                    service.snapToEdge();
                } else {
                    service.scheduleAutoDock();
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) view.performClick();
                }
            }
            default -> {
            }
        }
    }

    public final void holdHandle(NavigationHoldService service, MotionEvent event, int slop) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN -> {
                service.touchStartX = event.getRawX();
                service.touchStartY = event.getRawY();
                service.holdTriggered = false;
                service.touchMoved = false;
                service.cancelHide();
                service.hideTask = new DeferredAction(1, service, null);
                service.mainHandler.postDelayed(service.hideTask, service.readIntPref(650, "navHoldDelay"));
            }
            case MotionEvent.ACTION_MOVE -> {
                // A swipe over the handle (e.g. the system home gesture) is not a hold.
                if (!service.touchMoved && Math.hypot(event.getRawX() - service.touchStartX, event.getRawY() - service.touchStartY) > slop) {
                    service.touchMoved = true;
                    service.cancelHide();
                }
            }
            case MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> service.cancelHide();
            default -> {
            }
        }
    }
}
