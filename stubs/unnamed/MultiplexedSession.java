// Stand-in for OkHttp's Http2Connection (its peer settings).
package unnamed;

public final class MultiplexedSession {
    public final SessionSettings peerSettings = new SessionSettings();
}
