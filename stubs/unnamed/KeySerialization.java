// Stand-in for the default registry's key serialize function.
package unnamed;

public final class KeySerialization {
    public static final KeySerialization INSTANCE = new KeySerialization();
}
