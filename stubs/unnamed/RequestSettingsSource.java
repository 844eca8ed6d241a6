// Stand-in for the DI provider of an ads request's settings.
package unnamed;

public interface RequestSettingsSource extends ValueSource {
    AdSource settings();
}
