// Stand-in for the OMID SDK's application-context holder.
package unnamed;

import android.content.Context;

public final class AppContextHolder {
    public static final AppContextHolder instance = new AppContextHolder();
    public volatile Context context;
}
