// Stand-in for the consent SDK's lazy provider: keeps the first non-null value its source gives.
package unnamed;

public final class CachedProvider {
    public final ConsentProvider source;
    private Object value;

    public CachedProvider(ConsentProvider source) {
        this.source = source;
    }

    public final synchronized Object get() {
        if (this.value == null) {
            this.value = this.source.provide();
        }
        return this.value;
    }
}
