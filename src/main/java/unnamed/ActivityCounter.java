package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * How many app screens are resumed. The overlays stay hidden while any of them is.
 */
public final class ActivityCounter {
    public static final AtomicInteger count = new AtomicInteger();

    private ActivityCounter() {
    }

    public static boolean hasActiveActivity() {
        return count.get() > 0;
    }
}
