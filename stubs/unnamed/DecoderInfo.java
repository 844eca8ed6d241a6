// Stand-in for Media3's MediaCodecInfo of the decoder that failed.
package unnamed;

public final class DecoderInfo {
}
