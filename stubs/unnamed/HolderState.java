// Stand-in for the state a StateHolder holds.
package unnamed;

public final class HolderState {
}
