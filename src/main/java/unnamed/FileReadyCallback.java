package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Called on the main thread once a file written in the background is ready; a null file or an
 * error means it could not be written.
 */
public interface FileReadyCallback {
    void onFileReady(File file, IOException error);
}
