/*
 * Single-method interface that supplies a File on request.
 */
package unnamed;

import java.io.File;

public interface FileSupplier {
    public File getFile();
}
