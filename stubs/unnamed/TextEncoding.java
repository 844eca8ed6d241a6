// Stand-in for Guava's BaseEncoding for base64: DEFAULT is the URL-safe alphabet with '=' padding.
package unnamed;

public class TextEncoding {
    public static final TextEncoding DEFAULT = new TextEncoding(new CodecAlphabet("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_"), '=');
    public final CodecAlphabet alphabet;
    public final Character paddingChar;

    public TextEncoding(CodecAlphabet alphabet, Character paddingChar) {
        this.alphabet = alphabet;
        this.paddingChar = paddingChar;
    }

    public final String encode(byte[] bytes, int length) {
        StringBuilder out = new StringBuilder((length + 2) / 3 * 4);
        for (int i = 0; i < length; i += 3) {
            int n = Math.min(3, length - i);
            int chunk = 0;
            for (int j = 0; j < 3; j++) {
                chunk = chunk << 8 | (j < n ? bytes[i + j] & 0xFF : 0);
            }
            for (int j = 0; j < 4; j++) {
                if (j <= n) {
                    out.append(this.alphabet.chars.charAt(chunk >> (18 - 6 * j) & 63));
                } else if (this.paddingChar != null) {
                    out.append(this.paddingChar.charValue());
                }
            }
        }
        return out.toString();
    }
}
