// Stand-in for an ads config value provided by TypedValueSupplier.
package unnamed;

public final class ConfigValue {
}
