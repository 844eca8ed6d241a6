// Stand-in for the source a ResultBridge holds.
package unnamed;

public final class Source {
}
