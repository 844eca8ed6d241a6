// Stand-in for OkHttp's Util.delimiterOffset: the first of the delimiters in [pos, limit), or limit.
package unnamed;

public abstract class UrlTextUtils {
    public static int delimiterOffset(int pos, int limit, String input, String delimiters) {
        for (int i = pos; i < limit; i++) {
            if (delimiters.indexOf(input.charAt(i)) != -1) {
                return i;
            }
        }
        return limit;
    }
}
