// Stand-in for Tink's ParametersSerializer: the serialize function for one parameters class.
package unnamed;

public final class ObjectSerializer {
    public final Class type;
    public final Object function;

    public ObjectSerializer(Class type, Object function) {
        this.type = type;
        this.function = function;
    }
}
