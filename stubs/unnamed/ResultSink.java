// Stand-in for the Builder of ResultData that FutureTimeoutTask fills.
package unnamed;

public final class ResultSink extends Wrapper {
    public ResultSink(MessageType defaultInstance) {
        super(defaultInstance);
    }
}
