// Stand-in for NetworkInfoCollector's task (1 = read the active network and its capabilities).
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

public final class CollectorRunnable implements Runnable {
    public final NetworkInfoCollector collector;
    public final int index;

    public CollectorRunnable(NetworkInfoCollector collector, int index) {
        this.collector = collector;
        this.index = index;
    }

    @Override
    public final void run() {
        ConnectivityManager manager = (ConnectivityManager) this.collector.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        Network network = manager.getActiveNetwork();
        synchronized (this.collector) {
            this.collector.network = network;
            this.collector.capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        }
    }
}
