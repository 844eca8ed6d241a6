// Stand-in for an ads-internal holder of an fy0 (field g).
package unnamed;

public final class ct1 {
    public fy0 g;
}
