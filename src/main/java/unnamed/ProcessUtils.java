/*
 * Holds a zero flags constant and calls Logger.tagWithPrefix with the class name when loaded.
 */
package unnamed;

public abstract class ProcessUtils {
    public static final int FLAGS_NONE;

    static {
        FLAGS_NONE = 0;
        Logger.tagWithPrefix("ProcessUtils");
    }
}
