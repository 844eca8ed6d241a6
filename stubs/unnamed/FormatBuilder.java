// Stand-in for Media3's Format.Builder.
package unnamed;

import java.util.List;

/**
 * Unlike Media3's Format.Builder, fields are public, with only two setters and no build().
 */
public final class FormatBuilder {
    public String id;
    public String containerMimeType;
    public String sampleMimeType;
    public String codecs;
    public int width = -1;
    public int height = -1;
    public int decodedWidth = -1;
    public int decodedHeight = -1;
    public ColorInfo colorInfo;
    public float pixelWidthHeightRatio = 1f;
    public int maxNumReorderSamples = -1;
    public int maxSubLayers = -1;
    public List initializationData;

    public final FormatBuilder setContainerMimeType(String mimeType) {
        this.containerMimeType = mimeType;
        return this;
    }

    public final FormatBuilder setSampleMimeType(String mimeType) {
        this.sampleMimeType = mimeType;
        return this;
    }
}
