// Stand-in for an ads-internal holder of a FieldValue.
package unnamed;

public final class FieldSource {
    public FieldValue value;
}
