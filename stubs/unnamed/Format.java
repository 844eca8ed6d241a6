// Stand-in for Media3's Format (the fields its readers and renderers use).
package unnamed;

public final class Format {
    public final String id;
    public final String mimeType;
    public final String codecs;
    public final int width;
    public final int height;
    public final int maxNumReorderSamples;
    public final FormatBuilder builder;

    public Format(FormatBuilder builder) {
        this.builder = builder;
        this.id = builder.id;
        this.mimeType = builder.sampleMimeType;
        this.codecs = builder.codecs;
        this.width = builder.width;
        this.height = builder.height;
        this.maxNumReorderSamples = builder.maxNumReorderSamples;
    }

    @Override
    public final String toString() {
        // Media3's toString also prints label, bitrate, language, frame rate, colour and audio
        // fields.
        return "Format(" + this.id + ", " + this.mimeType + ", " + this.codecs + ", [" + this.width + ", " + this.height + "])";
    }
}
