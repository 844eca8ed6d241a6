// Stand-in for Play services' TaskApiCall.Builder.
package unnamed;

public final class TaskBuilder {
    public RemoteCall remoteCall;
    public ApiFeature[] features;
    public boolean autoResolve = true;
    public int featureId;

    /**
     * Returns the builder itself, whereas Play services builds a TaskApiCall.
     */
    public final TaskBuilder build() {
        if (this.remoteCall == null) {
            throw new IllegalArgumentException("execute parameter required");
        }
        return this;
    }
}
