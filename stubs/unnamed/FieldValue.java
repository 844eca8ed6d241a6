// Stand-in for an ads-internal value type.
package unnamed;

public final class FieldValue {
}
