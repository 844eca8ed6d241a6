// Stand-in for Tink's ParametersParser: the parse function for one type URL.
package unnamed;

public final class ObjectParser {
    public final String typeUrl;
    public final Object function;

    public ObjectParser(String typeUrl, Object function) {
        this.typeUrl = typeUrl;
        this.function = function;
    }
}
