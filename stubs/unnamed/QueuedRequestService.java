// Stand-in for the ads SDK's queued request service (variant 0 of VariantProvider).
package unnamed;

public final class QueuedRequestService {
    public final RequestQueue queue;
    public final RequestFactory factory;
    public final RequestCache cache;
    public final LeveledLogger logger;
    public final RequestReporter reporter;
    public final boolean firstOption;
    public final boolean secondOption;
    public final boolean thirdOption;

    public QueuedRequestService(RequestQueue queue, RequestFactory factory, RequestCache cache, LeveledLogger logger, RequestReporter reporter, boolean firstOption, boolean secondOption, boolean thirdOption) {
        this.queue = queue;
        this.factory = factory;
        this.cache = cache;
        this.logger = logger;
        this.reporter = reporter;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
    }
}
