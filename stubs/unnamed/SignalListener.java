// Stand-in for the listener of ClientInfoUploader's signal.
package unnamed;

public interface SignalListener {
}
