// Stand-in for the corruption/error callback of an ads file store (logs under its index).
package unnamed;

public final class FileStoreCallback {
    public final LeveledLogger logger;
    public final int index;

    public FileStoreCallback(LeveledLogger logger, int index) {
        this.logger = logger;
        this.index = index;
    }
}
