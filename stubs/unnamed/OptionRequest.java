// Stand-in for the builder of an OptionValue (zzv = build).
package unnamed;

public final class OptionRequest {
    public final OptionValue value = new OptionValue();

    public final Object zzv() {
        return this.value;
    }
}
