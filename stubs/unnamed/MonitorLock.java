// Stand-in for the lock object of Guava's Suppliers.memoize.
package unnamed;

public final class MonitorLock {
}
