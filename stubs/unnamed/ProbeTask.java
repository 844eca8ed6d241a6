// Stand-in for VpnStateProbe's task (2 = check whether a VPN is the active network, tracking how long it has been seen).
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class ProbeTask implements Runnable {
    public final VpnStateProbe probe;
    public final int index;

    public ProbeTask(VpnStateProbe probe, int index) {
        this.probe = probe;
        this.index = index;
    }

    @Override
    public final void run() {
        ConnectivityManager manager = (ConnectivityManager) this.probe.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager == null ? null : manager.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : manager.getNetworkCapabilities(network);
        boolean vpn = caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
        long now = System.currentTimeMillis();
        synchronized (this.probe) {
            if (vpn && !this.probe.active) {
                this.probe.firstSeenMillis = now;
            }
            if (vpn) {
                this.probe.lastSeenMillis = now;
            }
            this.probe.active = vpn;
        }
    }
}
