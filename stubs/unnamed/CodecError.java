// Stand-in for Media3's MediaCodec error report.
package unnamed;

public final class CodecError {
}
