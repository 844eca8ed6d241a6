/*
 * Callback that receives a long value, named ts, and a ParsableBytes.
 */
package unnamed;

public interface LongResultCallback {
    void onResult(long ts, ParsableBytes earliestMessage);
}
