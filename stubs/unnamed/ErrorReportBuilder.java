// Stand-in for the Builder of ErrorReport.
package unnamed;

public final class ErrorReportBuilder extends Wrapper {
    public ErrorReportBuilder(MessageType defaultInstance) {
        super(defaultInstance);
    }

    public final ErrorReportBuilder setCode(int code) {
        copyOnWrite();
        ((ErrorReport) this.instance).code = code;
        return this;
    }
}
