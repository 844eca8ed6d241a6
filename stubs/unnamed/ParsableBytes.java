// Stand-in for Media3's ParsableByteArray: a byte array read from a position up to a limit.
package unnamed;

public final class ParsableBytes {
    public byte[] data = new byte[0];
    public int position;
    public int limit;

    public final int bytesLeft() {
        return this.limit - this.position;
    }

    public final void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    /**
     * Adds the count with no range check, unlike Media3's skipBytes, which throws
     * IllegalArgumentException when the new position falls outside zero to the limit.
     */
    public final void skipBytes(int count) {
        this.position += count;
    }

    public final int readUnsignedInt24() {
        int value = (this.data[this.position] & 0xFF) << 16 | (this.data[this.position + 1] & 0xFF) << 8 | (this.data[this.position + 2] & 0xFF);
        this.position += 3;
        return value;
    }

    public final long readLong() {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = value << 8 | (this.data[this.position++] & 0xFF);
        }
        return value;
    }
}
