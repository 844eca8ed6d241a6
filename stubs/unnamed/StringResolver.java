// Stand-in for the string decoder behind CodeLookup's messages; the hidden strings are not decoded here, the text is passed through.
package unnamed;

public abstract class StringResolver {
    public static String resolve(String encoded) {
        return encoded;
    }
}
