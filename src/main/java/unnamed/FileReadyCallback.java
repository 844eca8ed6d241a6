package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Called on the main thread once a file written in the background is ready; a null file or an
 * error means it could not be written.
 */
public interface FileReadyCallback {
    void onFileReady(File file, IOException error);

    /**
     * Writes the bitmap as a PNG off the main thread, into the cache directory that the
     * FileProvider serves and that start-up clears; the bitmap is recycled afterwards.
     */
    static void writePng(Context context, Bitmap bitmap, FileReadyCallback callback) {
        File dir = new File(context.getCacheDir(), "image_share");
        BackgroundExecutor.executor.execute(() -> {
            File file = new File(dir, "selection_" + System.currentTimeMillis() + ".png");
            IOException error = null;
            try {
                if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new IOException("PNG encoding failed");
                }
            } catch (IOException e) {
                error = e;
                file.delete();
            } finally {
                bitmap.recycle();
            }
            IOException failure = error;
            context.getMainExecutor().execute(() -> callback.onFileReady(failure == null ? file : null, failure));
        });
    }
}
