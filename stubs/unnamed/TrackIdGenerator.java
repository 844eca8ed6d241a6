// Stand-in for Media3's TsPayloadReader.TrackIdGenerator: "programId/trackId" ids, one per generateNewId().
package unnamed;

public final class TrackIdGenerator {
    public final String prefix;
    public final int firstTrackId;
    public final int trackIdIncrement;
    public int trackId = Integer.MIN_VALUE;
    public String formatId;

    public TrackIdGenerator(int programNumber, int firstTrackId, int trackIdIncrement) {
        // A programNumber of -1 gets a "-1/" prefix in this stub; Media3 checks against
        // C.INDEX_UNSET (-1) and gives no prefix then.
        this.prefix = programNumber != Integer.MIN_VALUE ? programNumber + "/" : "";
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
    }

    public final void generateNewId() {
        this.trackId = this.trackId == Integer.MIN_VALUE ? this.firstTrackId : this.trackId + this.trackIdIncrement;
        this.formatId = this.prefix + this.trackId;
    }

    public final void checkInitialized() {
        if (this.trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
