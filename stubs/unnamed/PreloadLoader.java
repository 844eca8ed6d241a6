// Stand-in for the ads preloader's load source.
package unnamed;

import android.os.Bundle;

public final class PreloadLoader {
    public interface Source {
        PendingLoad load(Bundle extras);
    }

    public final Source source;

    public PreloadLoader(Source source) {
        this.source = source;
    }
}
