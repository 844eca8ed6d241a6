// Stand-in for protobuf's UnsafeUtil statics: the Unsafe instance, byte order and byte access.
package unnamed;

import java.lang.reflect.Field;
import java.nio.ByteOrder;
import sun.misc.Unsafe;

public abstract class UnsafeHelper {
    public static final Unsafe UNSAFE = loadUnsafe();
    public static final boolean bigEndian = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;

    public static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /**
     * This stub reads the byte directly, so both endian variants match; protobuf reads the aligned
     * int that holds the byte and shifts it out.
     */
    public static boolean getBooleanBigEndian(Object target, long offset) {
        return UNSAFE.getByte(target, offset) != 0;
    }

    public static boolean getBooleanLittleEndian(Object target, long offset) {
        return UNSAFE.getByte(target, offset) != 0;
    }

    /**
     * This stub writes the byte directly, where protobuf rewrites the aligned int that holds it.
     */
    public static void putByteBigEndian(Object target, long offset, byte value) {
        UNSAFE.putByte(target, offset, value);
    }

    public static void putByteLittleEndian(Object target, long offset, byte value) {
        UNSAFE.putByte(target, offset, value);
    }
}
