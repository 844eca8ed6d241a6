/*
 * Supplies one of four loaded programs from a shared source holder, chosen by the kind code given
 * at construction.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ProgramSupplier implements Callable {
    public final ProgramSourceHolder source;
    public final int kind;

    public ProgramSupplier(ProgramSourceHolder source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        // After subtracting one, kinds 2 to 5 map to primary, secondary, tertiary and fallback;
        // kind 1 or any other value reaches unreachable and returns null if that call returns.
        switch (this.kind - 1) {
            case 1:
                return (LoadedProgram) this.source.primary.get();
            case 2:
                return (LoadedProgram) this.source.secondary.get();
            case 3:
                return (LoadedProgram) this.source.tertiary.get();
            case 4:
                return (LoadedProgram) this.source.fallback.get();
            default:
                ReminderUtils.unreachable();
                return null;
        }
    }
}
