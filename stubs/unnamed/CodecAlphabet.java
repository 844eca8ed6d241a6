// Stand-in for Guava BaseEncoding's Alphabet: the characters of a 6-bit encoding.
package unnamed;

public final class CodecAlphabet {
    public final String chars;

    public CodecAlphabet(String chars) {
        this.chars = chars;
    }
}
