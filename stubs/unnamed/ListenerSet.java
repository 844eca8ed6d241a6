// Stand-in for the ads SDK's listener set: (listener, executor) pairs; dispatch runs an action on each listener on its executor.
package unnamed;

import java.util.Set;

public class ListenerSet {
    // An action applied to one listener.
    public interface Action {
        void invoke(Object listener);
    }

    public final Set listeners;

    public ListenerSet(Set listeners) {
        this.listeners = listeners;
    }

    public final synchronized void dispatch(Action action) {
        for (Object o : this.listeners) {
            ObjectExecutorPair pair = (ObjectExecutorPair) o;
            pair.executor.execute(() -> action.invoke(pair.value));
        }
    }

    public final void notifyListeners(Action action) {
        dispatch(action);
    }
}
