// Stand-in for the Mobile Ads SDK's MediaView: shows a native ad's main image.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

public final class AdMediaView extends FrameLayout {
    public AdMediaView(Context context) {
        super(context);
    }

    public final void setMediaContent(Drawable content) {
        setBackground(content);
    }
}
