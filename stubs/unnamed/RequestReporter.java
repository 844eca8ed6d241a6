// Stand-in for the ads SDK's request reporter.
package unnamed;

public final class RequestReporter {
}
