// Stand-in for an ad response's size.
package unnamed;

public final class SizeInfo {
    public int width;
    public int height;
}
