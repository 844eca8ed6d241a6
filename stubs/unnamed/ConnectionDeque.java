// Stand-in for OkHttp's ConnectionPool deque of connections.
package unnamed;

import java.util.ArrayDeque;

public final class ConnectionDeque {
    public final ArrayDeque connections = new ArrayDeque();
}
