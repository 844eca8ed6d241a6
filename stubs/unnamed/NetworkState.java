// Stand-in for WorkManager's NetworkState.
package unnamed;

/**
 * Keeps only connection and metering, unlike WorkManager's NetworkState, which also reports
 * validation and roaming.
 */
public final class NetworkState {
    public final boolean isConnected;
    public final boolean isMetered;

    public NetworkState(boolean isConnected, boolean isMetered) {
        this.isConnected = isConnected;
        this.isMetered = isMetered;
    }
}
