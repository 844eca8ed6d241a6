// Stand-in for protobuf's LiteralByteString.
package unnamed;

public final class ByteChunk extends UnknownFieldSet {
    public ByteChunk(byte[] bytes) {
        super(bytes);
    }
}
