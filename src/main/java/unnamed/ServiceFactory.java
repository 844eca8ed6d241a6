/*
 * Builds a new location service on each get call from three suppliers, with the recipe chosen by
 * kind. Both constructors take the same three suppliers and differ only in parameter order:
 * context, settings, key gives kind 1, while context, key, settings gives kind 0.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory implements Factory {
    public final int kind;               // 0 = LocationService, 1 = built through ServiceBuilder

    public final ContextProvider contextSupplier;
    public final SettingsProvider settingsSupplier;
    public final Provider keySupplier;

    public ServiceFactory(ContextProvider contextSupplier, SettingsProvider settingsSupplier, Provider keySupplier) {
        this.kind = 1;
        this.contextSupplier = contextSupplier;
        this.settingsSupplier = settingsSupplier;
        this.keySupplier = keySupplier;
    }

    public ServiceFactory(ContextProvider contextSupplier, Provider keySupplier, SettingsProvider settingsSupplier) {
        this.kind = 0;
        this.contextSupplier = contextSupplier;
        this.keySupplier = keySupplier;
        this.settingsSupplier = settingsSupplier;
    }

    @Override
    public final Object get() {
        ContextProvider ctx = this.contextSupplier;
        // settingsSup holds keySupplier and locSup holds settingsSupplier; the key supplier's
        // value is cast to LocationClient, so it must supply one.
        Provider settingsSup = this.keySupplier;
        SettingsProvider locSup = this.settingsSupplier;

        switch (this.kind) {
            case 0: {
                Context context = ctx.getContext();
                LocationClient locationClient = (LocationClient) settingsSup.get();
                Settings settings = locSup.getSettings();
                // Kind 0 runs on the shared default executor, checked by NullChecks before use;
                // any other kind goes through a ServiceBuilder created with 16.
                TaskExecutor executor = SharedExecutors.DEFAULT;
                NullChecks.check(executor);
                return new LocationService(context, locationClient, settings, executor);
            }
            default: {
                Context context = ctx.getContext();
                Settings settings = locSup.getSettings();
                LocationClient locationClient = (LocationClient) settingsSup.get();
                ServiceBuilder factory = new ServiceBuilder(16);
                return factory.build(context, settings, locationClient);
            }
        }
    }
}
