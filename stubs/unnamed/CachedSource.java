// Stand-in for Dagger's DoubleCheck over a ValueSource (provide() once; lazy() = DoubleCheck.lazy).
package unnamed;

public final class CachedSource implements ValueSource {
    public final ValueSource delegate;
    public volatile Object instance;

    public CachedSource(ValueSource delegate) {
        this.delegate = delegate;
    }

    public static LazyValue lazy(CachedSource source) {
        return new LazyValue(source);
    }

    @Override
    public final Object provide() {
        Object result = this.instance;
        // A null from the delegate is not cached, so the next call runs it again. Dagger's
        // DoubleCheck caches null.
        if (result == null) {
            synchronized (this) {
                result = this.instance;
                if (result == null) {
                    result = this.delegate.provide();
                    this.instance = result;
                }
            }
        }
        return result;
    }
}
