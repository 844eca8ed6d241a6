// Stand-in for Dagger's Lazy: the source's value, fetched when first asked for.
package unnamed;

public final class LazyValue {
    public final ValueSource source;

    public LazyValue(ValueSource source) {
        this.source = source;
    }

    public final Object get() {
        return this.source.provide();
    }
}
