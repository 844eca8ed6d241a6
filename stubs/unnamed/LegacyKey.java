// Stand-in for Tink's LegacyProtoKey (its output prefix comes from the proto serialization).
package unnamed;

public abstract class LegacyKey extends ListUtil {
    public abstract ByteSequence getOutputPrefix();
}
