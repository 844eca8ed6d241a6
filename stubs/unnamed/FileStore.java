// Stand-in for the ads SDK's file store: a file, its I/O executor, serializer and callback.
package unnamed;

import java.io.File;
import java.util.concurrent.Executor;

public final class FileStore {
    public final File file;
    public final Executor executor;
    public final Object serializer;
    public final FileStoreCallback callback;

    public FileStore(File file, Executor executor, Object serializer, FileStoreCallback callback) {
        this.file = file;
        this.executor = executor;
        this.serializer = serializer;
        this.callback = callback;
    }
}
