// Stand-in for the consent SDK's provider of its manager (kind 0) and of the consent information,
// which exists only once an information update has been stored (kind 1).
package unnamed;

public final class ConsentProvider {
    public final ConsentContext context;
    public final int kind;
    private ConsentManager manager;

    public ConsentProvider(ConsentContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public final synchronized Object provide() {
        if (this.kind == 1) {
            ConsentManager shared = (ConsentManager) this.context.managerProvider.get();
            return shared.consentInfoUpdateHasBeenCalled() ? shared : null;
        }
        if (this.manager == null) {
            this.manager = new ConsentManager(this.context);
        }
        return this.manager;
    }
}
