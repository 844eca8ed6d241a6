// Stand-in for the ads SDK's asynchronous request service (other variants of VariantProvider).
package unnamed;

import java.util.concurrent.ExecutorService;

public final class AsyncRequestService {
    public final RequestContext context;
    public final ResponseHandler handler;
    public final RequestQueue queue;
    public final LeveledLogger logger;
    public final ExecutorService executor;
    public final ServiceConfig config;

    public AsyncRequestService(RequestContext context, ResponseHandler handler, RequestQueue queue, LeveledLogger logger, ExecutorService executor, ServiceConfig config) {
        this.context = context;
        this.handler = handler;
        this.queue = queue;
        this.logger = logger;
        this.executor = executor;
        this.config = config;
    }
}
