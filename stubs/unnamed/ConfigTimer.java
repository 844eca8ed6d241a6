// Stand-in for the timer of ApiConfig.
package unnamed;

public final class ConfigTimer {
}
