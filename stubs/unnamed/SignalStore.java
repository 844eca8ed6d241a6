// Stand-in for the store of collected ads signals.
package unnamed;

public final class SignalStore {
}
