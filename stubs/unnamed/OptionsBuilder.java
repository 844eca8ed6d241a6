// Stand-in for the builder of Options (flags and limit).
package unnamed;

public final class OptionsBuilder {
    public boolean flagA;
    public boolean flagB;
    public boolean flagC;
    public int limit;

    public final Options build() {
        return new Options(this);
    }
}
