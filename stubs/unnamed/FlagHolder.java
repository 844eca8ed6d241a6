// Stand-in for the Tink config flag read before a keyset is parsed.
package unnamed;

public abstract class FlagHolder {
    public static final int FLAG = 0;
}
