/*
 * Supplies the ApiConfig held by a ConfigHolder, checking through NullChecks that it is non-null
 * on each get.
 */
package unnamed;

public final class NonNullSupplier implements ValueProvider {

    public final ConfigHolder holder;

    public NonNullSupplier(ConfigHolder holder) {
        this.holder = holder;
    }

    @Override // unnamed.ValueProvider
    public final Object get() {
        ApiConfig config = (ApiConfig) this.holder.config;
        NullChecks.requireNonNull(config);
        return config;
    }
}
