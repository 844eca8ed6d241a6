// Stand-in for Media3's decoder output buffer.
package unnamed;

public final class DecoderOutputBuffer {
}
