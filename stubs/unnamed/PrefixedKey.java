// Stand-in for a Tink key that states its output prefix.
package unnamed;

public abstract class PrefixedKey extends ListUtil {
    public abstract ByteSequence getOutputPrefix();
}
