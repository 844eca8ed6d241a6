// Stand-in for Tink's PrimitiveSet, looked up by ciphertext prefix.
package unnamed;

public final class PrefixedPrimitiveSet {
    public final PrefixLookup lookup;

    public PrefixedPrimitiveSet(PrefixLookup lookup) {
        this.lookup = lookup;
    }
}
