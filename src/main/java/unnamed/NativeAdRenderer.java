/*
 * Declares what a native ad renderer offers its host, with no behavior of its own. Several view
 * methods take a view, two maps and an ImageView scale type, and the render and update variants
 * also take a second, direct ad view and an enabled flag. The other methods cover render and
 * tracking JSON, touch and click wiring, Bundle state save and restore, lifecycle hooks, load and
 * readiness queries, and setting a listener, options and a video controller.
 */
package unnamed;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.Map;

import org.json.JSONObject;

public interface NativeAdRenderer {
    void bindView(View view, Map map, Map map2, ImageView.ScaleType scaleType);

    JSONObject buildRenderJson(View view, Map map, Map map2, ImageView.ScaleType scaleType);

    JSONObject buildTrackingJson(View view, Map map, Map map2, ImageView.ScaleType scaleType);

    void destroy();

    int getState();

    void handleTouch(View view, MotionEvent motionEvent);

    boolean isLoaded();

    boolean isReady();

    void onPause();

    void onFinish();

    void onCreateState(Bundle bundle);

    void onStart();

    void prepareView(View view, Map map, Map map2, ImageView.ScaleType scaleType);

    void recordError(String str);

    void registerViews(View view, Map map, Map map2, View.OnTouchListener onTouchListener, View.OnClickListener onClickListener);

    void renderAd(View view, View directAdView, Map nativeViews, Map widgets, boolean enabled, ImageView.ScaleType scaleType, int index);

    boolean restoreState(Bundle bundle);

    void saveState(Bundle bundle);

    void setAdListener(AdListener listener);

    void setAdOptions(NativeAdOptions options);

    void setVideoController(VideoController controller);

    void startTracking();

    void trackView(View view);

    void unregisterView(View view);

    void updateView(View view, View directAdView, Map nativeViews, Map widgets, boolean enabled, ImageView.ScaleType scaleType);
}
