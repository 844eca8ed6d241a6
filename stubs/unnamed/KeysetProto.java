// Stand-in for Tink's Keyset proto, read from its wire form (keyset: primary id 1, keys 2; key: data 1, status 2, id 3; data: type URL 1, material type 3).
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class KeysetProto {
    public int primaryKeyId;
    public final ArrayList keys = new ArrayList();

    public final List getKeys() {
        return this.keys;
    }

    public static KeysetProto parseFrom(byte[] bytes, ExtensionRegistryLite registry) throws InvalidKeysetException {
        KeysetProto keyset = new KeysetProto();
        int[] pos = {0};
        while (pos[0] < bytes.length) {
            int tag = (int) varint(bytes, pos);
            if (tag == (1 << 3)) {
                keyset.primaryKeyId = (int) varint(bytes, pos);
            } else if (tag == (2 << 3 | 2)) {
                keyset.keys.add(parseKey(bytes, pos, (int) varint(bytes, pos)));
            } else {
                skip(bytes, pos, tag);
            }
        }
        return keyset;
    }

    public static KeyProto parseKey(byte[] bytes, int[] pos, int length) throws InvalidKeysetException {
        KeyProto key = new KeyProto();
        int end = pos[0] + length;
        while (pos[0] < end) {
            int tag = (int) varint(bytes, pos);
            if (tag == (1 << 3 | 2)) {
                int dataEnd = (int) varint(bytes, pos) + pos[0];
                while (pos[0] < dataEnd) {
                    int dataTag = (int) varint(bytes, pos);
                    if (dataTag == (1 << 3 | 2)) {
                        int n = (int) varint(bytes, pos);
                        key.typeUrl = new String(bytes, pos[0], n, StandardCharsets.UTF_8);
                        pos[0] += n;
                    } else if (dataTag == (3 << 3)) {
                        key.keyMaterialType = (int) varint(bytes, pos);
                    } else {
                        // The key value (KeyData field 2) is skipped here, not kept as in Tink's
                        // KeyData proto.
                        skip(bytes, pos, dataTag);
                    }
                }
            } else if (tag == (2 << 3)) {
                key.status = (int) varint(bytes, pos);
            } else if (tag == (3 << 3)) {
                key.keyId = (int) varint(bytes, pos);
            } else {
                skip(bytes, pos, tag);
            }
        }
        return key;
    }

    public static long varint(byte[] bytes, int[] pos) throws InvalidKeysetException {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= bytes.length) {
                throw new InvalidKeysetException("truncated keyset");
            }
            byte b = bytes[pos[0]++];
            value |= (long) (b & 0x7f) << shift;
            if (b >= 0) {
                return value;
            }
        }
        throw new InvalidKeysetException("malformed varint");
    }

    public static void skip(byte[] bytes, int[] pos, int tag) throws InvalidKeysetException {
        // Group wire types 3 and 4 throw here, and a fixed or length-delimited skip that runs past
        // the end goes unreported, while protobuf skips groups and throws on truncation.
        switch (tag & 7) {
            case 0 -> varint(bytes, pos);
            case 1 -> pos[0] += 8;
            case 2 -> pos[0] += (int) varint(bytes, pos);
            case 5 -> pos[0] += 4;
            default -> throw new InvalidKeysetException("bad wire type");
        }
    }
}
