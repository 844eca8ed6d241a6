// Stand-in for Guava AbstractFuture's AtomicHelper: compare-and-set of a future's value.
package unnamed;

public final class AtomicHelper {
    public static final AtomicHelper HELPER = new AtomicHelper();

    public final boolean compareAndSetValue(FutureOwner owner, Object expect, Object update) {
        synchronized (owner) {
            if (owner.value != expect) {
                return false;
            }
            owner.value = update;
            return true;
        }
    }
}
