// Stand-in for protobuf's UnsafeUtil capability flags.
package unnamed;

public abstract class UnsafeAccess {
    public static final boolean SUPPORTS_ARRAYS = UnsafeHelper.UNSAFE != null;
    public static final boolean SUPPORTS_BUFFERS = UnsafeHelper.UNSAFE != null;
}
