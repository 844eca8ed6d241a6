// Stand-in for the ads SDK's disk store: a directory, its quota and a logger.
package unnamed;

import java.io.File;

public final class DiskStore {
    public final File directory;
    public final StorageQuota quota;
    public final LeveledLogger logger;

    public DiskStore(File directory, StorageQuota quota, LeveledLogger logger) {
        this.directory = directory;
        this.quota = quota;
        this.logger = logger;
    }
}
