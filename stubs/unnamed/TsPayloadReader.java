// Stand-in for Media3's TsPayloadReader / ElementaryStreamReader.
package unnamed;

public interface TsPayloadReader {
    void consume(ParsableBytes data);

    void init(ExtractorOutput output, TrackIdGenerator idGenerator);

    void reset();

    void seek();

    void setTimestamp(int flags, long timeUs);
}
