// Stand-in for Dagger's Provider as the ads SDK names it: get() and provide() are one method, implement either.
package unnamed;

public interface ValueProvider {
    default Object get() {
        return provide();
    }

    default Object provide() {
        return get();
    }
}
