// Stand-in for the ads SDK's click config.
package unnamed;

public final class ClickConfig {
}
