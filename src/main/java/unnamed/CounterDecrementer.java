package unnamed;

import java.util.function.IntUnaryOperator;

public final class CounterDecrementer implements IntUnaryOperator {
    /**
     * Never below zero, so an unpaired pause cannot leave the overlays shown while a screen is up.
     */
    @Override
    public final int applyAsInt(int value) {
        return Math.max(0, value - 1);
    }
}
