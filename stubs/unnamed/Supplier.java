// Stand-in for Guava's Supplier.
package unnamed;

public interface Supplier {
    Object get();
}
