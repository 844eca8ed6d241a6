/*
 * Modes 0 and 1 return an empty byte array and any other mode returns the shared fallback value,
 * logging under codes 20310, 20309 and 20308 in that order.
 */
package unnamed;

/** Logs the throwable under a code picked by mode and returns an empty fallback value. */
public final class ErrorFallback implements Transformer {

    public final LeveledLogger logger;
    public final int mode;

    public ErrorFallback(LeveledLogger logger, int mode) {
        this.mode = mode;
        this.logger = logger;
    }

    @Override
    public final Object apply(Object object) {
        return switch (this.mode) {
            case 0 -> {
                // The argument must be a Throwable; anything else fails the cast with
                // ClassCastException before logging.
                Throwable throwable = (Throwable) object;
                this.logger.logThrowable(20310, throwable);
                yield new byte[0];
            }
            case 1 -> {
                Throwable throwable = (Throwable) object;
                this.logger.logThrowable(20309, throwable);
                yield new byte[0];
            }
            default -> {
                Throwable throwable = (Throwable) object;
                this.logger.logThrowable(20308, throwable);
                yield Fallbacks.emptyValue();
            }
        };
    }
}
