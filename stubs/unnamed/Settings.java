// Stand-in for Play services' GoogleApi.Settings / the ads SDK's settings object.
package unnamed;

public final class Settings {
    public static final Settings DEFAULT_SETTINGS = new Settings();
}
