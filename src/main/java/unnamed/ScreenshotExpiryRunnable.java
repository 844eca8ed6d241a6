package unnamed;

public final class ScreenshotExpiryRunnable implements Runnable {
    public final long cachedAt;

    public ScreenshotExpiryRunnable(long cachedAt) {
        this.cachedAt = cachedAt;
    }

    // Drops the screenshot if nobody took it; a newer capture has another timestamp and stays.
    @Override
    public final void run() {
        synchronized (ScreenshotCache.cacheLock) {
            if (ScreenshotCache.cachedBitmap != null && ScreenshotCache.cachedAtMillis == cachedAt) {
                ScreenshotCache.clearCachedBitmap();
            }
        }
    }
}
