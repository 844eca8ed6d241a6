// Stand-in for the result message of a signal future (header and timestamp).
package unnamed;

public final class ResultData extends GeneratedMessage {
    private static final ResultData DEFAULT_INSTANCE = new ResultData();

    static {
        registerDefaultInstance(ResultData.class, DEFAULT_INSTANCE);
    }

    public ResultHeader header;
    public long timestamp;

    @Override
    public final Object newMessage(int methodCode, GeneratedMessage argument) {
        switch (ProtoOps.ordinal(methodCode)) {
            case 0:
                return (byte) 1;
            case 3:
                return new ResultData();
            case 4:
                return new ResultSink(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    /**
     * Returns null while no header is set, whereas generated protobuf-lite getters return the
     * field's default instance.
     */
    public final ResultHeader getHeader() {
        return this.header;
    }

    public final void setHeader(ResultHeader header) {
        this.header = header;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
