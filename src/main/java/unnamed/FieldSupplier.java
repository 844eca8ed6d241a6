package unnamed;

public final class FieldSupplier implements lg3 {
    public final ct1 source;

    public FieldSupplier(ct1 source) {
        this.source = source;
    }

    @Override
    public final Object zzb() {
        return (fy0) this.source.g;
    }
}
