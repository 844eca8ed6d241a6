/*
 * Work constraint controller for jobs whose required network type is 5. It reports them as
 * constrained while the tracked network state is disconnected or unmetered.
 */
package unnamed;

public final class NetworkMeteredController extends ConstraintController {
    static {
        Logger.tagWithPrefix("NetworkMeteredCtrlr");
    }

    @Override
    public final boolean isConstrained(Object value) {
        NetworkState state = (NetworkState) value;
        // For example, a connected metered network gives false, so the job may run. A connected
        // unmetered network gives true.
        return !state.isConnected || !state.isMetered;
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == 5;
    }

    public NetworkMeteredController(ConstraintTracker tracker) {
        super(tracker);
    }
}
