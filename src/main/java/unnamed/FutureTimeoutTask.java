/*
 * Waits up to a configured time for a result future from a map and copies its header and timestamp
 * into a shared result builder. A tracker session opened in the constructor is started in call and
 * closed in the finally block, so it spans one call. Timeouts are logged, failures are recorded on
 * the tracker, and call returns null in every case.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class FutureTimeoutTask implements TimedTask {
    public final ResultSink resultSink;
    public final Map futures;
    public final LeveledLogger errorLogger;
    public final TaskTracker tracker;
    public final long timeoutMillis;

    public FutureTimeoutTask(ResultSink resultSink, Map futures, TimeoutConfig timeoutConfig, LeveledLogger errorLogger) {
        this.futures = futures;
        this.resultSink = resultSink;
        this.errorLogger = errorLogger;
        this.tracker = errorLogger.openSession(112);
        this.timeoutMillis = timeoutConfig.getTimeoutMillis();
    }

    @Override
    public final Object call() {
        try {
            this.tracker.start();

            Future f = (FutureCallback)this.futures.get("");
            ResultData rd;
            // A missing future or a null result leaves the sink untouched; get blocks for at most
            // timeoutMillis.
            if (f != null && (rd = (ResultData)f.get(this.timeoutMillis, TimeUnit.MILLISECONDS)) != null) {
                Wrapper wrapper = this.resultSink;
                // Holding the sink's lock keeps the header and timestamp writes together, so other
                // code locking the same sink never sees one without the other.
                synchronized (wrapper) {
                    ResultHeader header = rd.getHeader();
                    wrapper.ensureMutable();
                    ((ResultData) wrapper.instance).setHeader(header);
                    long timestamp = rd.getTimestamp();
                    wrapper.ensureMutable();
                    ((ResultData) wrapper.instance).setTimestamp(timestamp);
                }
            }
        } catch (InterruptedException ie) {
            // Restores the interrupt flag that was cleared when the exception was thrown, then
            // falls through to the final return null.
            Thread.currentThread().interrupt();
        } catch (TimeoutException te) {
            this.errorLogger.logEmpty(127);
            return null;
        } catch (ClassCastException cce) {
            this.tracker.fail(cce);
            return null;
        } catch (ExecutionException ee) {
            Throwable cause = ee.getCause();
            // Records the underlying cause when present, otherwise the wrapping exception itself.
            this.tracker.fail(cause == null ? ee : cause);
            return null;
        } finally {
            tracker.close();
        }

        return null;
    }
}
