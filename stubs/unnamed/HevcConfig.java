// Stand-in for Media3's H265SpsData, parsed from an SPS NAL unit (ITU-T H.265 7.3.2.2) up to the sub-layer ordering info.
package unnamed;

public final class HevcConfig {
    public SpsData profileTierLevel = new SpsData();
    public int maxSubLayersMinus1;
    public int width;
    public int height;
    public int decodedWidth;
    public int decodedHeight;
    public int bitDepthLumaMinus8;
    public int bitDepthChromaMinus8;
    public int maxNumReorderPics;
    // Colour and aspect come from the VUI, which is not read: unknown (-1) and square pixels.
    public int colorSpace = -1;
    public int colorRange = -1;
    public int colorTransfer = -1;
    public float pixelWidthHeightRatio = 1f;
    public byte[] data;
    public int bit;

    // data[offset..limit) is the SPS payload after the 2-byte NAL header.
    public static HevcConfig parse(byte[] nal, int offset, int limit) {
        HevcConfig sps = new HevcConfig();
        byte[] copy = java.util.Arrays.copyOfRange(nal, offset, limit);
        sps.data = java.util.Arrays.copyOf(copy, NalUtil.unescapeStream(copy, copy.length));
        sps.bits(4);
        sps.maxSubLayersMinus1 = sps.bits(3);
        sps.bits(1);
        SpsData ptl = sps.profileTierLevel;
        ptl.generalProfileSpace = sps.bits(2);
        ptl.generalTierFlag = sps.bits(1) == 1;
        ptl.generalProfileIdc = sps.bits(5);
        ptl.generalProfileCompatibilityFlags = sps.bits(16) << 16 | sps.bits(16);
        for (int i = 0; i < 6; i++) {
            ptl.constraintBytes[i] = sps.bits(8);
        }
        ptl.generalLevelIdc = sps.bits(8);
        int subLayers = sps.maxSubLayersMinus1;
        boolean[] profilePresent = new boolean[subLayers];
        boolean[] levelPresent = new boolean[subLayers];
        for (int i = 0; i < subLayers; i++) {
            profilePresent[i] = sps.bits(1) == 1;
            levelPresent[i] = sps.bits(1) == 1;
        }
        if (subLayers > 0) {
            sps.bits(2 * (8 - subLayers));
        }
        for (int i = 0; i < subLayers; i++) {
            sps.bits((profilePresent[i] ? 88 : 0) + (levelPresent[i] ? 8 : 0));
        }
        sps.ue();
        int chromaFormatIdc = sps.ue();
        if (chromaFormatIdc == 3) {
            sps.bits(1);
        }
        sps.decodedWidth = sps.ue();
        sps.decodedHeight = sps.ue();
        sps.width = sps.decodedWidth;
        sps.height = sps.decodedHeight;
        if (sps.bits(1) == 1) {
            int subWidth = chromaFormatIdc == 1 || chromaFormatIdc == 2 ? 2 : 1;
            int subHeight = chromaFormatIdc == 1 ? 2 : 1;
            sps.width -= subWidth * (sps.ue() + sps.ue());
            sps.height -= subHeight * (sps.ue() + sps.ue());
        }
        sps.bitDepthLumaMinus8 = sps.ue();
        sps.bitDepthChromaMinus8 = sps.ue();
        sps.ue();
        boolean orderingInfoPresent = sps.bits(1) == 1;
        for (int i = orderingInfoPresent ? 0 : subLayers; i <= subLayers; i++) {
            sps.ue();
            sps.maxNumReorderPics = Math.max(sps.maxNumReorderPics, sps.ue());
            sps.ue();
        }
        return sps;
    }

    public final int bits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            int index = this.bit >> 3;
            int b = index < this.data.length ? (this.data[index] >> (7 - (this.bit & 7))) & 1 : 0;
            value = value << 1 | b;
            this.bit++;
        }
        return value;
    }

    // Unsigned Exp-Golomb code.
    public final int ue() {
        int zeros = 0;
        while (zeros < 32 && bits(1) == 0) {
            zeros++;
        }
        return (1 << zeros) - 1 + (zeros > 0 ? bits(zeros) : 0);
    }
}
