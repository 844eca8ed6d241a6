// Stand-in for the ads SDK's click state (whether the ad was clicked).
package unnamed;

public final class ClickState {
    public boolean clicked;
}
