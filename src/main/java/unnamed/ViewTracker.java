/*
 * Tracks views with their contexts and reports when tracked views are shown or hidden.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.HashMap;

public interface ViewTracker {

    /**
     * Records the view under its context in the given map.
     */
    void trackView(HashMap contextListMap, Context context, View view);

    void onViewShown(HashMap data);

    void onViewHidden(HashMap data);
}
