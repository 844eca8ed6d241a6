// Stand-in for FlagKeys under the name some ads files use.
package unnamed;

public abstract class Flags extends FlagKeys {
}
