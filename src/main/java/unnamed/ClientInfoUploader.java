/*
 * Builds a client-description message and sends it as a query parameter to a configured endpoint.
 * The message holds a random token, SDK level, device model, package name, version code and name,
 * a fixed client type and a size value. The constructor reads all configuration once, so
 * fetchSignal only gathers device values and sends. The response is handled by one
 * UploaderCallback variant, and UnknownHostException and SocketException by two others, each
 * picked by an integer. The final future is registered with the logger under event 20002 before it
 * is returned.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.concurrent.ExecutorService;

public final class ClientInfoUploader implements SignalSource {
    public final Context context;
    public final ExecutorService executor;
    public final HttpFetcher client;
    public final LeveledLogger logger;
    public final String appVersionName;
    public final int retryDelay;
    public final String endpointUrl;
    public final SignalListener listener;

    public ClientInfoUploader(Context context, ExecutorService executor,
                              SignalConfig spec, HttpFetcher client, LeveledLogger logger,
                              SignalListener listener) {
        this.context = context;
        this.executor = executor;
        this.client = client;
        this.logger = logger;
        this.listener = listener;
        this.appVersionName = spec.getVersionName();
        int sizeStrategy = spec.getSizeCategory();
        // A size category of 1 is rejected: the constructor reports an unrecognized value and then
        // throws a NullPointerException through throw null, so no instance is created.
        if (sizeStrategy == 1) {
            EnumErrors.unrecognizedValue();
            throw null;
        }
        // The category is shifted down by two before mapping, so category 2 is mapped from 0.
        this.retryDelay = SharedUtils.mapToSize(sizeStrategy - 2);
        this.endpointUrl = spec.getEndpoint().getUrl();
    }

    @Override
    public final SignalFuture fetchSignal() {
        Wrapper builder = ClientInfo.newBuilder();
        byte[] bundleBytes = TokenSource.nextBytes();
        ByteChunk field = UnknownFieldSet.copyFrom(bundleBytes, 0, bundleBytes.length);
        // Each setter is preceded by copyOnWrite, the builder step that readies its instance for
        // writing.
        builder.copyOnWrite();
        ((ClientInfo) builder.instance).setToken(field);
        long osVersion = Build.VERSION.SDK_INT;
        builder.copyOnWrite();
        ((ClientInfo) builder.instance).setSdkVersion(osVersion);
        String model = Build.MODEL;
        builder.copyOnWrite();
        ((ClientInfo) builder.instance).setModel(model);
        String packageName = context.getPackageName();
        builder.copyOnWrite();
        ((ClientInfo) builder.instance).setPackageName(packageName);
        int versionCode;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package manager cannot find this app's own package, version code -1 is sent
            // rather than failing the request.
            versionCode = -1;
        }
        long appVersionCode = versionCode;
        builder.copyOnWrite();
        ((ClientInfo) builder.instance).setVersionCode(appVersionCode);
        builder.copyOnWrite();
        ((ClientInfo) builder.instance).setVersionName(appVersionName);
        builder.copyOnWrite();
        ((ClientInfo) builder.instance).setClientType(3);
        builder.copyOnWrite();
        ((ClientInfo) builder.instance).setSizeCategory(retryDelay);
        byte[] requestBytes = ((ClientInfo) builder.build()).toByteArray();
        TextEncoding encoder = TextEncoding.DEFAULT;
        // Drop the padding character if the encoding has one.
        if (encoder.paddingChar != null) {
            CodecAlphabet key = encoder.alphabet;
            // The rebuilt encoding keeps the same alphabet but has no padding character, so the
            // URL parameter carries no trailing padding.
            encoder = new AlphabetEncoding(key, null);
        }
        String encodedPayload = encoder.encode(requestBytes, requestBytes.length);
        String url = Uri.parse(endpointUrl).buildUpon()
                .appendQueryParameter("aspq", encodedPayload)
                .build()
                .toString();
        // The request body is empty; the payload travels only in the aspq query parameter, and the
        // response is transformed on the supplied executor by callback variant 2.
        byte[] emptyBody = new byte[0];
        ChainedFuture onRequest = NalUtil.transform(
                FluentResult.from(client.fetch(url, false, emptyBody, null)),
                new UploaderCallback(this, 2), executor);
        UploaderCallback unknownHostHandler = new UploaderCallback(this, 0);
        // Handlers are chained in order: UnknownHostException goes to variant 0 first, and
        // SocketException is then caught on that result by variant 1.
        CatchingFuture stage1 = NalUtil.catching(onRequest, UnknownHostException.class, unknownHostHandler, DirectExecutor.INSTANCE);
        UploaderCallback socketHandler = new UploaderCallback(this, 1);
        CatchingFuture stage2 = NalUtil.catching(stage1, SocketException.class, socketHandler, DirectExecutor.INSTANCE);
        logger.observeFuture(20002, stage2);
        return stage2;
    }

    /**
     * Wraps an integer error code in an ErrorReport message with no other field set.
     */
    public static ErrorReport newRequestProto(int errorCode) {
        ErrorReportBuilder builder = ErrorReport.newBuilder();
        builder.setCode(errorCode);
        return (ErrorReport) builder.build();
    }
}
