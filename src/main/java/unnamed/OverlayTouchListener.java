/*
 * When the RECORD_LAST_TOUCH flag is set, stores ACTION_DOWN events on the owning
 * OverlayController. Every touch marks the owner clicked and performs a click on the view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class OverlayTouchListener implements View.OnTouchListener {
   public final OverlayController owner;

   public OverlayTouchListener(OverlayController owner) {
      this.owner = owner;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      if ((Boolean) ConfigHolder.INSTANCE.flags.get(FlagKeys.RECORD_LAST_TOUCH) && event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
         this.owner.touchRecord.event = event;
      }

      this.owner.clickState.clicked = true;
      if (view != null) {
         view.performClick();
      }

      // Returning false leaves the event unconsumed, so the view's own touch handling still runs.
      return false;
   }
}
