// Stand-in for the enum verifier holder of ConnectionPolicy.
package unnamed;

public abstract class DefaultValue {
    public static final EnumVerifiers DEFAULT = EnumVerifiers.MODE;
}
