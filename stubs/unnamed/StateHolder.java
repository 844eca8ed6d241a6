// Stand-in for the holder of a HolderState.
package unnamed;

public final class StateHolder {
    public HolderState state;
}
