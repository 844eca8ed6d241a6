// Stand-in for an ads size config (the most ads a request may return).
package unnamed;

public final class SizeConfig {
    public int maxAdCount;
}
