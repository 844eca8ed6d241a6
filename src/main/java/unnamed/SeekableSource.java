/*
 * Sample source that can seek to a time and read samples into a reader.
 */
package unnamed;

import java.io.IOException;

public interface SeekableSource {
    void seekTo(long timeUs);

    /**
     * Reads the next sample into the given reader, given a seek threshold in microseconds.
     */
    boolean readSample(InputReader buffer, long seekThresholdUs) throws IOException;

    void onSampleSeek(int trackType, long timeUs);
}
