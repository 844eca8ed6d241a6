// Stand-in for an entry of a Tink keyset handle: key id, status and key.
package unnamed;

public final class KeysetEntry {
    public final int id;
    public final KeyStatus status;
    public final ListUtil key;

    public KeysetEntry(int id, KeyStatus status, ListUtil key) {
        this.id = id;
        this.status = status;
        this.key = key;
    }
}
