// Stand-in for Media3's SeiReader (its message queue and its caption tracks); also the name Tink's parameters serialization type has in KeySerializationConverter.
package unnamed;

public class SharedState {
    public final ReaderState readerState;
    public TrackOutput[] outputs = new TrackOutput[0];

    public SharedState(ReaderState readerState) {
        this.readerState = readerState;
    }

    public final void createTracks(ExtractorOutput output, TrackIdGenerator idGenerator) {
        idGenerator.generateNewId();
        this.outputs = new TrackOutput[]{output.track(idGenerator.trackId, 3)};
    }
}
