// Stand-in for Media3's FlacStreamMetadata.SeekTable: sample numbers and byte offsets of the seek points.
package unnamed;

public final class SeekPoints {
    public final int flags;
    public final long[] pointSampleNumbers;
    public final long[] pointOffsets;

    public SeekPoints(int flags, long[] pointSampleNumbers, long[] pointOffsets) {
        this.flags = flags;
        this.pointSampleNumbers = pointSampleNumbers;
        this.pointOffsets = pointOffsets;
    }
}
