// Stand-in for the receiver of emitted chunks.
package unnamed;

public interface ChunkSink {
    void accept(ChunkEntry entry);
}
