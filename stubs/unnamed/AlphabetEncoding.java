// Stand-in for Guava's BaseEncoding over an alphabet with a given padding (null = omitPadding()).
package unnamed;

public final class AlphabetEncoding extends TextEncoding {
    public AlphabetEncoding(CodecAlphabet alphabet, Character paddingChar) {
        super(alphabet, paddingChar);
    }
}
