// Stand-in for OkHttp's Buffer: a BufferedSource over bytes in memory.
package unnamed;

public final class bu extends o4 {
    public final byte[] bytes;

    public bu(byte[] bytes) {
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
