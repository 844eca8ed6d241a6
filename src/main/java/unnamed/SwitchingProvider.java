/*
 * Builds one of several objects on demand, choosing what to build from a fixed switch id and
 * taking its inputs from three stored providers. The constructors store their arguments in
 * different field orders, so the CachedSource argument always lands in firstProvider, and each
 * case casts the other two fields to the type it needs. Each provide call builds a new object;
 * this class keeps nothing between calls.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public final class SwitchingProvider implements ValueFactory {
        public final int switchId;
        public final CachedSource firstProvider;
        public final ValueSource secondProvider;
        public final ValueSource thirdProvider;

        /**
         * The second input arrives as a plain object and is cast to ValueSource here, so a wrong
         * type fails at construction rather than later in provide.
         */
        public SwitchingProvider(CachedSource firstProvider, Object secondProvider, ValueSource thirdProvider, int switchId) {
            this.switchId = switchId;
            this.firstProvider = firstProvider;
            this.secondProvider = (ValueSource) secondProvider;
            this.thirdProvider = thirdProvider;
        }

        public SwitchingProvider(ValueFactory firstProvider, CachedSource secondProvider, ValueSource thirdProvider, int switchId) {
            this.switchId = switchId;
            this.secondProvider = firstProvider;
            this.firstProvider = secondProvider;
            this.thirdProvider = thirdProvider;
        }

        /**
         * This constructor always sets switch id 0, and that case reads a context from
         * secondProvider, so the first argument must also be a ContextSource.
         */
        public SwitchingProvider(ValueSource firstProvider, ValueSource secondProvider, CachedSource thirdProvider) {
            switchId = 0;
            this.secondProvider = firstProvider;
            this.thirdProvider = secondProvider;
            this.firstProvider = thirdProvider;
        }

    @Override
        public final Object provide() {
            switch (switchId) {
                case 0 -> {
                    ((ContextSource) this.secondProvider).context();
                    ScheduledExecutorService service = (ScheduledExecutorService) this.thirdProvider.provide();
                    this.firstProvider.provide();
                    return new ScheduledTaskRunner(service);
                }
                case 1 -> {
                    AdSource settings = ((RequestSettingsSource) this.secondProvider).settings();
                    JSONObject json = (JSONObject) firstProvider.provide();
                    String format = (String) thirdProvider.provide();
                    // Only the exact lowercase string native sets the flag; a null or differently
                    // cased format gives false, because equals is called on the literal.
                    boolean isNative = "native".equals(format);
                    // A new random UUID is made on every call, so two calls with the same inputs
                    // give requests with different ids.
                    return new AdRequestInfo(UUID.randomUUID().toString(), settings, format, json, isNative);
                }
                case 2 -> {
                    return new SignalBridge((SignalSource) this.firstProvider.provide(), (SignalStore) this.secondProvider.provide(), ((ContextSource) this.thirdProvider).context());
                }
                case 3 -> {
                    Context context = (Context) this.secondProvider.provide();
                    // Unlike the other cases, firstProvider is not called here; it is passed to
                    // CachedSource.lazy and the result goes to the store.
                    LazyValue lazyValue = CachedSource.lazy(this.firstProvider);
                                LeveledLogger logger = (LeveledLogger) this.thirdProvider.provide();
                                // Only this app can read the preferences file.
                                return new PreferenceStore(context, context.getSharedPreferences("pcvmspf2", Context.MODE_PRIVATE), lazyValue, logger);
                }
                case 4 -> {
                    return new PreferenceWorker((PreferenceStore) this.firstProvider.provide(), (ExecutorService) this.secondProvider.provide(), (LeveledLogger) thirdProvider.provide());
                }
                // Cases 5 and 6 and the default all build the same kind of file store from a file,
                // the I/O executor and a logger, and differ only in the serializer and the
                // callback number.
                case 5 -> {
                    File file = (File) this.firstProvider.provide();
                            IoExecutors executors = (IoExecutors) this.secondProvider.provide();
                            LeveledLogger logger = (LeveledLogger) this.thirdProvider.provide();
                            StoredMessage message = StoredMessage.defaultInstance();
                            FileStoreCallback callback = new FileStoreCallback(logger, 2);
                            return new FileStore(file, executors.executor, new MessageSerializer(message), callback);
                }
                case 6 -> {
                    File file = (File) this.firstProvider.provide();
                            IoExecutors executors = (IoExecutors) this.secondProvider.provide();
                            LeveledLogger logger = (LeveledLogger) this.thirdProvider.provide();
                            // Case 6 and the default both serialize raw bytes starting from an
                            // empty array and differ only in the callback number, 0 versus 1.
                            byte[] bytes = new byte[0];
                            FileStoreCallback callback = new FileStoreCallback(logger, 0);
                            return new FileStore(file, executors.executor, new BytesSerializer(bytes), callback);
                }
                // Any id other than 0 to 6, including negative ones, ends up here.
                default -> {
                    File file = (File) this.firstProvider.provide();
                            IoExecutors executors = (IoExecutors) this.secondProvider.provide();
                            LeveledLogger logger = (LeveledLogger) this.thirdProvider.provide();
                            byte[] bytes = new byte[0];
                            FileStoreCallback callback = new FileStoreCallback(logger, 1);
                            return new FileStore(file, executors.executor, new BytesSerializer(bytes), callback);
                }
            }
        }
    }
