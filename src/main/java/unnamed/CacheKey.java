/*
 * Holds a name plus two flags as an immutable key whose equality and hash cover all three fields.
 */
package unnamed;

import android.text.TextUtils;

public final class CacheKey {
    public final boolean enabled;
    public final boolean primary;
    public final String name;

    public CacheKey(String name, boolean enabled, boolean primary) {
        this.name = name;
        this.enabled = enabled;
        this.primary = primary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || obj.getClass() != CacheKey.class) {
                return false;
            }
            CacheKey cacheKey = (CacheKey) obj;
            // The name is compared with TextUtils.equals, so two null names count as equal; both
            // flags must also match.
            if (!TextUtils.equals(this.name, cacheKey.name) || this.enabled != cacheKey.enabled || this.primary != cacheKey.primary) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The 1231/1237 values match Boolean.hashCode for true/false, folded in with the usual 31
        // multiplier; the name must be non-null here.
        return ((((this.name.hashCode() + 31) * 31) + (true != this.enabled ? 1237 : 1231)) * 31) + (true != this.primary ? 1237 : 1231);
    }
}
