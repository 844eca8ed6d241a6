/*
 * Builds one of two request service types, depending on the variant fixed at construction. Every
 * create call asks all six providers for a value, and each slot's role depends on the variant.
 * Variant 0 yields a QueuedRequestService and unpacks three option flags from the config. Any
 * other variant yields an AsyncRequestService that receives the whole config and an
 * ExecutorService from the fifth slot.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class VariantProvider implements ComponentFactory {
    public final int variant;
    public final CachingProvider firstProvider;
    public final CachingProvider secondProvider;
    public final CachingProvider thirdProvider;
    public final InstanceProvider loggerProvider;
    public final InstanceProvider fifthProvider;
    public final InstanceProvider configProvider;

    /**
     * The fifth argument arrives as Object and is cast to InstanceProvider here, so passing
     * anything else fails at construction rather than in create.
     */
    public VariantProvider(CachingProvider firstProvider, CachingProvider secondProvider, CachingProvider thirdProvider, CachingProvider loggerProvider, Object fifthProvider, DeferredProvider configProvider, int variant) {
        this.variant = variant;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.loggerProvider = loggerProvider;
        this.fifthProvider = (InstanceProvider) fifthProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object create() {
        int variant = this.variant;
        InstanceProvider configProvider = this.configProvider;
        InstanceProvider fifthProvider = this.fifthProvider;
        InstanceProvider loggerProvider = this.loggerProvider;
        CachingProvider thirdProvider = this.thirdProvider;
        CachingProvider secondProvider = this.secondProvider;
        CachingProvider firstProvider = this.firstProvider;
        // The casts must match the variant's slot roles. For example, the first provider must
        // produce a RequestQueue for variant 0 but a RequestContext otherwise, and a mismatch
        // throws ClassCastException when create runs.
        switch (variant) {
            case 0: {
                RequestQueue queue = (RequestQueue) firstProvider.create();
                RequestFactory factory = (RequestFactory) secondProvider.create();
                RequestCache cache = (RequestCache) thirdProvider.create();
                LeveledLogger logger = (LeveledLogger) loggerProvider.create();
                RequestReporter reporter = (RequestReporter) fifthProvider.create();
                ServiceConfig config = (ServiceConfig) configProvider.create();
                return new QueuedRequestService(queue, factory, cache, logger, reporter, config.getOptions().flagA, config.getOptions().flagB, config.getOptions().flagC);
            }
            default: {
                RequestContext context = (RequestContext) firstProvider.create();
                ResponseHandler handler = (ResponseHandler) secondProvider.create();
                RequestQueue queue = (RequestQueue) thirdProvider.create();
                LeveledLogger logger = (LeveledLogger) loggerProvider.create();
                ExecutorService es = (ExecutorService) fifthProvider.create();
                ServiceConfig config = (ServiceConfig) configProvider.create();
                return new AsyncRequestService(context, handler, queue, logger, es, config);
            }
        }
    }
}
