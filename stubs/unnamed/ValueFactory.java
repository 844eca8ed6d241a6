// Stand-in for a Dagger-style provider of the ads SDK (a ValueSource).
package unnamed;

public interface ValueFactory extends ValueSource {
}
