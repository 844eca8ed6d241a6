// Stand-in for the last size an ad was laid out at.
package unnamed;

public final class LastSizeState {
    public boolean fluid;
    public int width;
    public int height;
}
