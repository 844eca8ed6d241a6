// Stand-in for WorkManager's Logger.tagWithPrefix: "WM-" plus the tag, cut to the 23 characters Android log tags allow.
package unnamed;

public abstract class Logger {
    public static String tagWithPrefix(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
    }
}
