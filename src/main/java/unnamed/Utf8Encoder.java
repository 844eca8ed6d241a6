/*
 * UTF-8 helpers for strings: one computes the encoded byte count, and the other writes the bytes
 * into a bounded array window. Both pass a leading ASCII run at one byte per char, then handle
 * two-byte, three-byte and surrogate-pair cases. Both throw SurrogatePairException for an unpaired
 * surrogate.
 */
package unnamed;

public abstract class Utf8Encoder {

    /** Returns the number of bytes needed to encode the string as UTF-8. */
    public static int encodedLength(String str) {
        int length = str.length();
        int i = 0;
        while (i < length && str.charAt(i) < 128) {
            i++;
        }
        // The count starts at one byte per UTF-16 unit and adds the extras: one for chars 128 to
        // 2047 and two for larger ones. A surrogate pair's two units plus 2 give 4.
        int utf16Length = length;
        while (i < length) {
            char c = str.charAt(i);
            if (c < 2048) {
                // (127 - c) >>> 31 is 1 exactly when c exceeds 127, adding the second byte without
                // a branch; e.g. 'é' (233) adds 1.
                utf16Length += (127 - c) >>> 31;
                i++;
            } else {
                // After the first char at or above 2048, the rest is counted in this inner loop,
                // and break then leaves the outer loop.
                int encodedLen = 0;
                int strLen = str.length();
                while (i < strLen) {
                    char ch = str.charAt(i);
                    if (ch < 2048) {
                        encodedLen += (127 - ch) >>> 31;
                    } else {
                        encodedLen += 2;
                        if (ch >= 55296 && ch <= 57343) {
                            if (Character.codePointAt(str, i) < 65536) {
                                throw new SurrogatePairException(i, strLen);
                            }
                            i++;
                        }
                    }
                    i++;
                }
                utf16Length += encodedLen;
                break;
            }
        }
        // An int overflow wraps the total below the char count; adding 2^32 in the message shows
        // the true length.
        if (utf16Length < length) {
            throw new IllegalArgumentException(
                "UTF-8 length does not fit in int: " + (utf16Length + 4294967296L));
        }
        return utf16Length;
    }

    /** Encodes the string as UTF-8 into dest starting at offset; returns the end position. */
    public static int encodeInto(String input, byte[] dest, int offset, int maxSize) {
        int inputLen = input.length();
        // maxSize bounds the output region; the ASCII fast path stops at the first non-ASCII char
        // or when the region is full.
        int outBound = offset + maxSize;
        int inIdx = 0;
        while (inIdx < inputLen) {
            char ch = input.charAt(inIdx);
            if (ch >= 128 || offset + inIdx >= outBound) break;
            dest[offset + inIdx] = (byte) ch;
            inIdx++;
        }
        if (inIdx == inputLen) {
            // When everything was ASCII and fit, the result is offset plus length, the index just
            // past the last byte.
            return offset + inputLen;
        }
        int outIdx = offset + inIdx;
        while (inIdx < inputLen) {
            char ch = input.charAt(inIdx);
            if (ch < 128 && outIdx < outBound) {
                dest[outIdx++] = (byte) ch;
            } else if (ch < 2048 && outIdx <= outBound - 2) {
                // 0x3C0 truncated to a byte is 0xC0, the two-byte lead, and '?' is 63, masking the
                // low six bits; e.g. 'é' (0xE9) becomes 0xC3 0xA9.
                dest[outIdx++] = (byte) ((ch >>> 6) | 0x3C0);
                dest[outIdx++] = (byte) ((ch & '?') | 128);
            } else if (ch >= 55296 && ch <= 57343 || outIdx > outBound - 3) {
                if (outIdx <= outBound - 4) {
                    if (inIdx + 1 == input.length()) {
                        // A surrogate as the last char has no partner and is rejected.
                        throw new SurrogatePairException(inIdx - 1, inputLen);
                    }
                    inIdx++;
                    char low = input.charAt(inIdx);
                    if (Character.isSurrogatePair(ch, low)) {
                        int codePoint = Character.toCodePoint(ch, low);
                        dest[outIdx++] = (byte) ((codePoint >>> 18) | 0xF0);
                        dest[outIdx++] = (byte) (((codePoint >>> 12 & 63)) | 128);
                        dest[outIdx++] = (byte) (((codePoint >>> 6 & 63)) | 128);
                        dest[outIdx++] = (byte) ((codePoint & 63) | 128);
                    } else {
                        throw new SurrogatePairException(--inIdx, inputLen);
                    }
                } else {
                    if (ch >= 55296 && ch <= 57343 && (inIdx + 1 == input.length() ||
                            !Character.isSurrogatePair(ch, input.charAt(inIdx + 1)))) {
                        throw new SurrogatePairException(inIdx, inputLen);
                    }
                    throw new ArrayIndexOutOfBoundsException(
                        "Not enough space in output buffer to encode UTF-8 string");
                }
            } else {
                // The remaining chars, 2048 to 65535 outside the surrogate range, take three
                // bytes: lead 1110 with the top four bits, then two 10xxxxxx bytes.
                dest[outIdx++] = (byte) ((ch >>> 12 & 15) | 224);
                dest[outIdx++] = (byte) (((ch >>> 6 & 63)) | 128);
                dest[outIdx++] = (byte) ((ch & 63) | 128);
            }
            inIdx++;
        }
        // Returns the index after the last byte written, not a count; subtract the starting offset
        // to get the length.
        return outIdx;
    }
}
