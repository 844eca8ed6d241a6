// Stand-in for Media3 H265Reader's SampleReader: where the current NAL unit and sample start, and whether they are keyframes.
package unnamed;

public final class PictureState {
    public final TrackOutput output;
    public long nalUnitPosition;
    public boolean nalUnitHasKeyframeData;
    public int nalUnitBytesRead;
    public long nalUnitTimeUs;
    public boolean lookingForFirstSliceFlag;
    public boolean isFirstSlice;
    public boolean isFirstPrefixNalUnit;
    public boolean readingSample;
    public boolean readingPrefix;
    public long samplePosition;
    public long sampleTimeUs;
    public boolean sampleIsKeyframe;

    public PictureState(TrackOutput output) {
        this.output = output;
    }

    // Emits the sample that ends where the current NAL unit starts; 'offset' bytes follow it.
    public final void outputSample(int offset) {
        if (this.sampleTimeUs == -9223372036854775807L) {
            return;
        }
        int size = (int) (this.nalUnitPosition - this.samplePosition);
        this.output.sampleMetadata(this.sampleTimeUs, this.sampleIsKeyframe ? 1 : 0, size, offset);
    }
}
