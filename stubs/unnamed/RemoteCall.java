// Stand-in for Play services' RemoteCall of a GoogleApi (its method id).
package unnamed;

public final class RemoteCall {
    public final GoogleApi api;
    public final int method;

    public RemoteCall(GoogleApi api, int method) {
        this.api = api;
        this.method = method;
    }
}
