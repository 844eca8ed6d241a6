// Stand-in for the ads SDK's runtime singleton (its error reporter).
package unnamed;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();
    public final EventReporter errorReporter = new EventReporter();
}
