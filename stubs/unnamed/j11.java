// Stand-in for the ads SDK's FullScreenContentCallback base: b = dismissed, y2 = failed to show.
package unnamed;

public abstract class j11 {
    public void b() {
    }

    public void y2(yx1 error) {
    }
}
