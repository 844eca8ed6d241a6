// Stand-in for a source of timed chunks: the count, each chunk's start and the data at a time.
package unnamed;

import java.util.ArrayList;

public interface ChunkSource {
    int count();

    long chunkStart(int index);

    ArrayList chunk(long timeUs);
}
