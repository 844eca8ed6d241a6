// Stand-in for Tink's KeySerializer: the serialize function for one key class.
package unnamed;

public final class KeyObjectSerializer {
    public final Class type;
    public final Object function;

    public KeyObjectSerializer(Class type, Object function) {
        this.type = type;
        this.function = function;
    }
}
