// Stand-in for the client-info message of the ads signal (wire fields numbered in setter order).
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public final class ClientInfo extends GeneratedMessage {
    private static final ClientInfo DEFAULT_INSTANCE = new ClientInfo();

    static {
        registerDefaultInstance(ClientInfo.class, DEFAULT_INSTANCE);
    }

    public ByteChunk token = UnknownFieldSet.EMPTY;
    public long sdkVersion;
    public String model = "";
    public String packageName = "";
    public long versionCode;
    public String versionName = "";
    public int clientType;
    public int sizeCategory;

    public static Wrapper newBuilder() {
        return new Wrapper(DEFAULT_INSTANCE);
    }

    @Override
    public final Object newMessage(int methodCode, GeneratedMessage argument) {
        switch (ProtoOps.ordinal(methodCode)) {
            case 0:
                return (byte) 1;
            case 3:
                return new ClientInfo();
            case 4:
                return new Wrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final void setToken(ByteChunk value) {
        this.token = value;
    }

    public final void setSdkVersion(long value) {
        this.sdkVersion = value;
    }

    public final void setModel(String value) {
        this.model = value;
    }

    public final void setPackageName(String value) {
        this.packageName = value;
    }

    public final void setVersionCode(long value) {
        this.versionCode = value;
    }

    public final void setVersionName(String value) {
        this.versionName = value;
    }

    public final void setClientType(int value) {
        this.clientType = value;
    }

    public final void setSizeCategory(int value) {
        this.sizeCategory = value;
    }

    /**
     * Every field is written, including one never set or left at zero or empty. Protobuf-lite
     * leaves unset fields off the wire, so these bytes can differ from what the library writes for
     * the same message.
     */
    public final byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bytes(out, 1, this.token.bytes);
        varint(out, 2, this.sdkVersion);
        bytes(out, 3, this.model.getBytes(StandardCharsets.UTF_8));
        bytes(out, 4, this.packageName.getBytes(StandardCharsets.UTF_8));
        varint(out, 5, this.versionCode);
        bytes(out, 6, this.versionName.getBytes(StandardCharsets.UTF_8));
        varint(out, 7, this.clientType);
        varint(out, 8, this.sizeCategory);
        return out.toByteArray();
    }

    public static void varint(ByteArrayOutputStream out, int field, long value) {
        raw(out, field << 3);
        raw(out, value);
    }

    public static void bytes(ByteArrayOutputStream out, int field, byte[] value) {
        raw(out, field << 3 | 2);
        raw(out, value.length);
        out.write(value, 0, value.length);
    }

    public static void raw(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }
}
