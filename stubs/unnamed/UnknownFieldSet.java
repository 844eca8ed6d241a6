// Stand-in for protobuf's ByteString statics (EMPTY, copyFrom).
package unnamed;

import java.util.Arrays;

public abstract class UnknownFieldSet extends ByteSequence {
    public static final ByteChunk EMPTY = new ByteChunk(new byte[0]);

    public UnknownFieldSet(byte[] bytes) {
        super(bytes);
    }

    /**
     * A range past the array's end is padded with zero bytes here; protobuf's copyFrom throws
     * IndexOutOfBoundsException.
     */
    public static ByteChunk copyFrom(byte[] bytes, int offset, int length) {
        return new ByteChunk(Arrays.copyOfRange(bytes, offset, offset + length));
    }
}
