// Stand-in for NotificationCompat.Style: applies a style to the platform builder held by a builder holder.
package unnamed;

public abstract class ExtensionBase {
    public abstract void apply(ObjectHolder builder);

    public abstract String getClassName();
}
