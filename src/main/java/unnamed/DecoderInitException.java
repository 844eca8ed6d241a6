/*
 * Checked exception for a decoder that failed to start, carrying a diagnostic string, optional
 * decoder details and a diagnostics key.
 */
package unnamed;

public final class DecoderInitException extends Exception {
    public final String diagnosticInfo;
    public final DecoderInfo details;
    public final String diagnosticsKey;

    public DecoderInitException(Format format, CodecQueryException cause, int errorCode) {
        // For errorCode -5 the message reads "Decoder init failed: [-5], " plus the format. The
        // key is the fixed prefix followed by 5, the absolute value. The format's MIME type
        // becomes diagnosticInfo, and details are left null.
        this("Decoder init failed: [" + errorCode + "], " + format.toString(), cause, format.mimeType, null, ProtoOps.appendInt(new StringBuilder(), "androidx.media3.exoplayer.mediacodec.MediaCodecRenderer_neg_", Math.abs(errorCode)));
    }

    public DecoderInitException(String message, Throwable cause, String diagnosticInfo, DecoderInfo details, String diagnosticsKey) {
        super(message, cause);
        this.diagnosticInfo = diagnosticInfo;
        this.details = details;
        this.diagnosticsKey = diagnosticsKey;
    }
}
