/*
 * Holds a frozen list of the three supported types, built once at class load after each element is
 * checked for null.
 */
package unnamed;

public abstract class SupportedTypes {
    public static final ArrayFrozenList supportedTypeSet;

    static {
        Object[] types = {SupportedType.PRIMARY, SupportedType.SECONDARY, SupportedType.TERTIARY};
        Checks.checkElementsNotNull(3, types);
        supportedTypeSet = FrozenList.fromArray(3, types);
    }
}
