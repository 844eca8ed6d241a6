/*
 * Immutable options holding a limit and three flags copied from a builder.
 */
package unnamed;

public final class Options {
    public final int limit;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;

    static {
        // Builds a default Options from a fresh builder at class load and keeps no reference to
        // it.
        new OptionsBuilder().build();
    }

    public Options(final OptionsBuilder builder) {
        this.flagA = builder.flagA;
        this.flagB = builder.flagB;
        this.flagC = builder.flagC;
        this.limit = builder.limit;
    }
}
