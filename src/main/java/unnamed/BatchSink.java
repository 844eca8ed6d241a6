/*
 * Declares a sink that takes values by index and has a flush call.
 */
package unnamed;

public interface BatchSink {
    public void setAt(int index, Object value);

    public void flush();
}
