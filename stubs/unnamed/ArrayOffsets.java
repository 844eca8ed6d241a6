// Stand-in for protobuf's UnsafeUtil array base offsets.
package unnamed;

public abstract class ArrayOffsets {
    public static final int BYTE_BASE = UnsafeHelper.UNSAFE == null ? -1 : UnsafeHelper.UNSAFE.arrayBaseOffset(byte[].class);
}
