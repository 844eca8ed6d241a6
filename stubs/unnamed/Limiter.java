// Stand-in for a concurrency limiter: at most 'permits' holders at once.
package unnamed;

import java.util.concurrent.Semaphore;

public final class Limiter extends Semaphore {
    public Limiter(int permits) {
        super(permits);
    }
}
