// Stand-in for an immutable byte string (protobuf ByteString / Tink Bytes): content equality, byteAt and size.
package unnamed;

import java.util.Arrays;

public class ByteSequence {
    public final byte[] bytes;

    public ByteSequence(byte[] bytes) {
        this.bytes = bytes;
    }

    public final byte byteAt(int index) {
        return this.bytes[index];
    }

    public final int size() {
        return this.bytes.length;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof ByteSequence && Arrays.equals(this.bytes, ((ByteSequence) o).bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }
}
