// Stand-in for the builder of a ProtoValue (zzv = build).
package unnamed;

public final class ProtoRequest {
    public final ProtoValue value = new ProtoValue();

    public final Object zzv() {
        return this.value;
    }
}
