/*
 * Abstract view of a media codec for the code that drives it. Callers queue input buffers, plain
 * or encrypted, and dequeue, render or release output buffers by index. They also steer the codec
 * through start, stop and release.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public interface CodecCallback {
    /**
     * By default the runnable runs at once on the calling thread; implementations may override to
     * hop threads.
     */
    default void runOnThread(PendingRunnable runnable) {
        runnable.run();
    }

    void setBitrate(int bitrate);

    int dequeueInputBufferIndex();

    int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo);

    MediaFormat getOutputFormat();

    void onRelease();

    void onStart();

    void onStop();

    void queueConfigs(ArrayList configs);

    void queueInputBuffer(int index, int offset, long timeUs, int flags);

    void queueSecureInputBuffer(int index, CryptoInfo cryptoInfo, long timeUs, int flags);

    void releaseOutputBuffer(int index);

    void setOutputSurface(Surface surface);

    void setParams(Bundle bundle);

    ByteBuffer getInputBuffer(int index);

    ByteBuffer getOutputBuffer(int index);

    void renderOutputBuffer(int index, long renderTimeNs);

    /**
     * Returning false by default means no implementation handles a render error unless it
     * overrides this.
     */
    default boolean onRenderError(CodecError codecError) {
        return false;
    }
}
