// Stand-in for the default registry's parameters serialize function.
package unnamed;

public final class ParametersSerialization {
    public static final ParametersSerialization INSTANCE = new ParametersSerialization();
}
