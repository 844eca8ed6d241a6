// Stand-in for androidx's SafeIterableMap: a linked list of entries.
package unnamed;

public final class LinkedEntryMap {
    public LinkedEntry head;
    public LinkedEntry tail;
    public int size;

    public final LinkedEntry get(Object key) {
        for (LinkedEntry e = this.head; e != null; e = e.next) {
            if (e.key.equals(key)) {
                return e;
            }
        }
        return null;
    }
}
