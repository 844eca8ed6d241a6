// Stand-in for a Dagger-style provider of the ads SDK (value() = provide()).
package unnamed;

public interface ValueSource extends ContextSource {
    default Object value() {
        return provide();
    }
}
