// Stand-in for the dispatcher a ResultBridge is given.
package unnamed;

public final class Dispatcher {
}
