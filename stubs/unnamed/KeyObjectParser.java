// Stand-in for Tink's KeyParser: the parse function for one type URL.
package unnamed;

public final class KeyObjectParser {
    public final String typeUrl;
    public final Object function;

    public KeyObjectParser(String typeUrl, Object function) {
        this.typeUrl = typeUrl;
        this.function = function;
    }
}
