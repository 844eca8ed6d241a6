// Stand-in for OkHttp's Buffer: a BufferedSource over bytes in memory.
package unnamed;

public final class BodyBuffer extends BodySource {
    public final byte[] bytes;

    public BodyBuffer(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final byte[] readByteArray() {
        return this.bytes;
    }

    @Override
    public final void close() {
    }
}
