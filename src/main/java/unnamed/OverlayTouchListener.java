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
      OverlayController controller = this.owner;
      FlagKey flag = FlagKeys.RECORD_LAST_TOUCH;
      if ((Boolean) ConfigHolder.INSTANCE.flags.get(flag) && event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
         controller.touchRecord.event = event;
      }

      this.owner.clickState.clicked = true;
      if (view != null) {
         view.performClick();
      }

      return false;
   }
}
