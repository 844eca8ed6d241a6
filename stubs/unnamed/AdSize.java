// Stand-in for an ad size (width, height, fluid).
package unnamed;

public final class AdSize {
    public final int width;
    public final int height;
    public final boolean fluid;

    public AdSize(int width, int height, boolean fluid) {
        this.width = width;
        this.height = height;
        this.fluid = fluid;
    }
}
