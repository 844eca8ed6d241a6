// Stand-in for an emitted chunk: its data, start time and duration.
package unnamed;

import java.util.ArrayList;

public final class ChunkEntry {
    public final ArrayList data;
    public final long startTimeUs;
    public final long durationUs;

    public ChunkEntry(ArrayList data, long startTimeUs, long durationUs) {
        this.data = data;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}
