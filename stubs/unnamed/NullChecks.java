// Stand-in for Dagger's Preconditions.checkNotNull ("Cannot return null from a non-@Nullable @Provides method").
package unnamed;

public abstract class NullChecks {
    public static Object check(Object reference) {
        if (reference == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return reference;
    }

    public static Object requireNonNull(Object reference) {
        return check(reference);
    }
}
