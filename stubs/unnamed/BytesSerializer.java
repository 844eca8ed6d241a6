// Stand-in for the file-store serializer of raw bytes (its default value).
package unnamed;

public final class BytesSerializer {
    public final byte[] defaultValue;

    public BytesSerializer(byte[] defaultValue) {
        this.defaultValue = defaultValue;
    }
}
