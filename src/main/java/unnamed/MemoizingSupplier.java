/*
 * Supplier that calls its delegate once and then serves the cached result, with double-checked
 * locking guarding the first call.
 */
package unnamed;

import java.io.Serializable;

public final class MemoizingSupplier implements Serializable, Supplier {
    public final Supplier delegate;
    /**
     * Volatile and written after value, so a thread that reads true here also sees the stored
     * value without taking the lock.
     */
    public transient volatile boolean initialized;
    public transient Object value;
    public final transient MonitorLock lock = new MonitorLock();

    public MemoizingSupplier(Supplier supplier) {
        this.delegate = supplier;
    }

    @Override
    public final String toString() {
        // Shows the cached result once computed, for example "Suppliers.memoize(<supplier that
        // returned 42>)", and the delegate's own text before that.
        Object repr;
        if (initialized) {
            String delegateStr = String.valueOf(value);
            int estimatedLength = delegateStr.length();
            repr = ProtoOps.concat(new StringBuilder(estimatedLength + 25), "<supplier that returned ", delegateStr, ">");
        } else {
            repr = delegate;
        }
        String delegateStr = repr.toString();
        int estimatedLength = delegateStr.length();
        return ProtoOps.concat(new StringBuilder(estimatedLength + 19), "Suppliers.memoize(", delegateStr, ")");
    }

    @Override
    public final Object get() {
        if (!initialized) {
            synchronized (lock) {
                // Checked again under the lock so two threads racing past the first check call the
                // delegate only once. If the delegate throws, the flag stays false and the next
                // get tries again.
                if (!initialized) {
                    Object result = delegate.get();
                    value = result;
                    initialized = true;
                    return result;
                }
            }
        }
        return value;
    }
}
