// Stand-in for Media3's MediaCodecUtil.DecoderQueryException.
package unnamed;

public final class CodecQueryException extends Exception {
}
