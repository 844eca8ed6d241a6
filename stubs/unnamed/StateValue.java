// Stand-in for an ads state value provided by TypedValueSupplier.
package unnamed;

public final class StateValue {
}
