// Stand-in for OkHttp's StreamAllocation holding a pooled connection.
package unnamed;

public final class AllocationOwner {
}
