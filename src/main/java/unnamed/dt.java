package unnamed;

public abstract class dt {
    public static final int FLAGS_NONE;

    static {
        FLAGS_NONE = 0;
        Logger.tagWithPrefix("ProcessUtils");
    }
}
