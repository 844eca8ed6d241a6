/*
 * Holds one cached value as public mutable fields: raw bytes, key, timing counters, tags, and
 * metadata that starts as an empty map.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class CacheEntry {

    public long createdTime = 0;
    public long count = 0;
    public long memoryTime        = 0;
    public long expireTime;
    public byte[] data;
    public Map   metadata    = Collections.emptyMap();
    public List       tags      = null;
    public String     key;
}
