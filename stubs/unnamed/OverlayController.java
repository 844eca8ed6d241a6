// Stand-in for the ads overlay's controller state: the last touch and the click state.
package unnamed;

import android.view.MotionEvent;

public final class OverlayController {
    public static final class TouchRecord {
        public MotionEvent event;
    }

    public final TouchRecord touchRecord = new TouchRecord();
    public final ClickState clickState = new ClickState();
}
