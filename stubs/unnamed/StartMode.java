// Stand-in for kotlinx.coroutines' CoroutineStart (UNDISPATCHED: run at once on the caller's thread).
package unnamed;

public enum StartMode {
    UNDISPATCHED
}
