// Stand-in for the enum verifier holder of ConfigMessage2.
package unnamed;

public abstract class ConfigVerifiers {
    public static final EnumVerifiers VALUE_VERIFIER = EnumVerifiers.MODE;
}
