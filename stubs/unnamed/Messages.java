// Stand-in for the message builder of QueueSeeker's assertion.
package unnamed;

public abstract class Messages {
    public static String describe(String text) {
        return "seek queue: " + text;
    }
}
