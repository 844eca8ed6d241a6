// Stand-in for the DI provider of the ads SDK's Settings.
package unnamed;

public interface SettingsProvider {
    Settings getSettings();
}
