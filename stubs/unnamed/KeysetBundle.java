// Stand-in for Tink's KeysetHandle contents: its entries, the primary key id and the monitoring annotations.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class KeysetBundle {
    public final List entries = new ArrayList();
    public final Map annotations = new HashMap();
    public int primaryId;

    public final KeysetEntry getEntry(int index) {
        return (KeysetEntry) this.entries.get(index);
    }

    public final KeysetEntry getPrimary() {
        for (Object o : this.entries) {
            KeysetEntry entry = (KeysetEntry) o;
            if (entry.id == this.primaryId) {
                return entry;
            }
        }
        return null;
    }
}
