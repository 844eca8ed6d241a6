// Stand-in for the enum verifier holder of ConfigMessage.
package unnamed;

public abstract class pr0 {
    public static final EnumVerifiers i = EnumVerifiers.MODE;
}
