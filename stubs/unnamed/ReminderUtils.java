// Stand-in for the "unreachable" check of a switch over known kinds.
package unnamed;

public abstract class ReminderUtils {
    public static void unreachable() {
        throw new IllegalStateException("unreachable");
    }
}
