// Stand-in for the logger of ApiConfig.
package unnamed;

public final class ConfigLogger {
}
