// Stand-in for Tink's check that a keyset has an enabled primary key.
package unnamed;

public abstract class KeysetChecks {
    public static boolean hasValidPrimary(KeysetBundle keyset) {
        KeysetEntry primary = keyset.getPrimary();
        return primary != null && primary.status == KeyStatus.ENABLED;
    }
}
