// Stand-in for Media3's NalUnitTargetBuffer: collects the NAL units of one type, header byte(s) included.
package unnamed;

import java.util.Arrays;

public final class NalBuffer {
    public final int targetType;
    public boolean isFilling;
    public boolean isCompleted;
    public byte[] nalData = new byte[131];
    public int nalLength;

    public NalBuffer(int targetType) {
        this.targetType = targetType;
        this.nalData[2] = 1;
    }

    public final void reset() {
        this.isFilling = false;
        this.isCompleted = false;
    }

    public final void startNalUnit(int type) {
        this.isFilling = type == this.targetType;
        if (this.isFilling) {
            // The start code 00 00 01 is kept in front, so the unit's data begins at index 3.
            this.nalLength = 3;
            this.isCompleted = false;
        }
    }

    public final void appendToNalUnit(byte[] data, int offset, int limit) {
        if (!this.isFilling) {
            return;
        }
        int length = limit - offset;
        if (this.nalData.length < this.nalLength + length) {
            this.nalData = Arrays.copyOf(this.nalData, (this.nalLength + length) * 2);
        }
        System.arraycopy(data, offset, this.nalData, this.nalLength, length);
        this.nalLength += length;
    }

    // Ends the unit; 'discardPadding' trailing bytes belong to the next start code.
    public final boolean endNalUnit(int discardPadding) {
        if (!this.isFilling) {
            return false;
        }
        this.nalLength -= discardPadding;
        this.isFilling = false;
        this.isCompleted = true;
        return true;
    }
}
