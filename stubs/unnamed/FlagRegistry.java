// Stand-in for ConfigHolder under the name some ads files use.
package unnamed;

public final class FlagRegistry extends ConfigHolder {
}
