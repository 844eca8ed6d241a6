// Stand-in for the security-provider holder of Play services' provider installer.
package unnamed;

public final class ProviderHolder {
}
