// Stand-in for a Dagger-style provider module of the ads SDK that also hands out the Context.
package unnamed;

import android.content.Context;

public interface ContextSource {
    Object provide();

    default Context context() {
        return (Context) provide();
    }
}
