/*
 * Reads and writes booleans, bytes, floats and doubles at raw offsets inside an object through
 * sun.misc.Unsafe. Boolean and byte access goes through UnsafeHelper, which picks a big- or
 * little-endian routine from its bigEndian flag. Floats and doubles are moved as their int and
 * long bit patterns.
 */
package unnamed;

import sun.misc.Unsafe;

public final class MemoryAccessorUnsafe extends UnsafeAccessorBase {
    /**
     * Chooses the branch of each switch below; in every method here each branch runs the same
     * access.
     */
    public final int variant;

    public MemoryAccessorUnsafe(Unsafe unsafe, int i) {
        super(unsafe);
        this.variant = i;
    }

    @Override
    public final boolean getBoolean(Object obj, long offset) {
        // Reads the byte at the offset as a boolean, using the helper routine that matches the
        // platform byte order.
        return this.variant != 0 ? UnsafeHelper.bigEndian ? UnsafeHelper.getBooleanBigEndian(obj, offset) : UnsafeHelper.getBooleanLittleEndian(obj, offset) : UnsafeHelper.bigEndian ? UnsafeHelper.getBooleanBigEndian(obj, offset) : UnsafeHelper.getBooleanLittleEndian(obj, offset);
    }

    @Override
    public final double getDouble(Object obj, long offset) {
        Unsafe unsafe = this.unsafe;
        switch (this.variant) {
            case 0:
                // Reads 8 raw bytes as a long and reinterprets those bits as a double, with no
                // numeric conversion.
                return Double.longBitsToDouble(unsafe.getLong(obj, offset));
            default:
                return Double.longBitsToDouble(unsafe.getLong(obj, offset));
        }
    }

    @Override
    public final float getFloat(Object obj, long offset) {
        Unsafe unsafe = this.unsafe;
        switch (this.variant) {
            case 0:
                // Reads 4 raw bytes as an int and reinterprets them as a float.
                return Float.intBitsToFloat(unsafe.getInt(obj, offset));
            default:
                return Float.intBitsToFloat(unsafe.getInt(obj, offset));
        }
    }

    @Override
    public final void putBoolean(Object obj, long offset, boolean value) {
        switch (this.variant) {
            case 0:
                if (UnsafeHelper.bigEndian) {
                    // True is stored as byte 1 and false as byte 0.
                    UnsafeHelper.putByteBigEndian(obj, offset, value ? (byte) 1 : 0);
                    return;
                } else {
                    UnsafeHelper.putByteLittleEndian(obj, offset, value ? (byte) 1 : 0);
                    return;
                }
            default:
                if (UnsafeHelper.bigEndian) {
                    UnsafeHelper.putByteBigEndian(obj, offset, value ? (byte) 1 : 0);
                    return;
                } else {
                    UnsafeHelper.putByteLittleEndian(obj, offset, value ? (byte) 1 : 0);
                    return;
                }
        }
    }

    @Override
    public final void putByte(Object obj, long offset, byte value) {
        switch (this.variant) {
            case 0:
                if (UnsafeHelper.bigEndian) {
                    // The byte-order flag only selects the helper; a single byte is written either
                    // way.
                    UnsafeHelper.putByteBigEndian(obj, offset, value);
                    return;
                } else {
                    UnsafeHelper.putByteLittleEndian(obj, offset, value);
                    return;
                }
            default:
                if (UnsafeHelper.bigEndian) {
                    UnsafeHelper.putByteBigEndian(obj, offset, value);
                    return;
                } else {
                    UnsafeHelper.putByteLittleEndian(obj, offset, value);
                    return;
                }
        }
    }

    @Override
    public final void putDouble(Object obj, long offset, double value) {
        Unsafe unsafe = this.unsafe;
        switch (this.variant) {
            case 0:
                // doubleToLongBits folds every NaN into one canonical bit pattern before the
                // store.
                unsafe.putLong(obj, offset, Double.doubleToLongBits(value));
                return;
            default:
                unsafe.putLong(obj, offset, Double.doubleToLongBits(value));
                return;
        }
    }

    @Override
    public final void putFloat(Object obj, long offset, float value) {
        Unsafe unsafe = this.unsafe;
        switch (this.variant) {
            case 0:
                // floatToIntBits folds every NaN into one canonical bit pattern before the store.
                unsafe.putInt(obj, offset, Float.floatToIntBits(value));
                return;
            default:
                unsafe.putInt(obj, offset, Float.floatToIntBits(value));
                return;
        }
    }
}
