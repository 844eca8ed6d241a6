// Stand-in for the empty value a failed ads step falls back to.
package unnamed;

public abstract class Fallbacks {
    public static Object emptyValue() {
        return "";
    }
}
