// Stand-in for Media3's Util (its log tag).
package unnamed;

public abstract class Util {
    public static final String TAG = "Util";
}
