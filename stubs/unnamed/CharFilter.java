// Stand-in for Guava's CharMatcher.
package unnamed;

public abstract class CharFilter {
    public abstract boolean matches(char c);
}
