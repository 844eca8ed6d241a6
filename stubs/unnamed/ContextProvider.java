// Stand-in for the DI provider of the application Context.
package unnamed;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
