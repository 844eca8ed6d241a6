// Stand-in for the ads SDK's click tracker.
package unnamed;

public final class ClickTracker {
}
