/*
 * Returns the source's value field at each get call, so it always reflects the current field value
 * rather than the value at construction.
 */
package unnamed;

public final class FieldSupplier implements ValueProvider {
    public final FieldSource source;

    public FieldSupplier(FieldSource source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return this.source.value;
    }
}
