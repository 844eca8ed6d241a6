// Stand-in for an ads SDK config flag: its name and the value used when nothing overrides it.
package unnamed;

public final class FlagKey {
    public final String name;
    public final Object defaultValue;

    public FlagKey(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
