// Stand-in for OkHttp's RealConnection: its route, HTTP/2 session, allocations and retired flag.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PooledConnection {
    public static final class Route {
        public final TargetAddress address;

        public Route(TargetAddress address) {
            this.address = address;
        }
    }

    public final Route route;
    public MultiplexedSession session;
    public final List allocations = new ArrayList();
    public boolean retired;

    public PooledConnection(Route route) {
        this.route = route;
    }
}
