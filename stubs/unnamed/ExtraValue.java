// Stand-in for an ads extra value provided by TypedValueSupplier.
package unnamed;

public final class ExtraValue {
}
