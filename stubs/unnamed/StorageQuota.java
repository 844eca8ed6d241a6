// Stand-in for the byte quota of the ads SDK's disk store.
package unnamed;

public final class StorageQuota {
    public final long bytes;

    public StorageQuota(long bytes) {
        this.bytes = bytes;
    }
}
