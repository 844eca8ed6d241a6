// Stand-in for the error-report message of the ads signal (its code).
package unnamed;

public final class ErrorReport extends GeneratedMessage {
    private static final ErrorReport DEFAULT_INSTANCE = new ErrorReport();

    static {
        registerDefaultInstance(ErrorReport.class, DEFAULT_INSTANCE);
    }

    public int code;

    public static ErrorReportBuilder newBuilder() {
        return new ErrorReportBuilder(DEFAULT_INSTANCE);
    }

    @Override
    public final Object newMessage(int methodCode, GeneratedMessage argument) {
        switch (ProtoOps.ordinal(methodCode)) {
            case 0:
                return (byte) 1;
            case 3:
                return new ErrorReport();
            case 4:
                return new ErrorReportBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            // Other codes give null here; protobuf-lite code also builds message info and a
            // parser.
            default:
                return null;
        }
    }
}
