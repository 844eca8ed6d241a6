/*
 * Holds one shared set of integer signatures, built once when the class loads. Its contents depend
 * on the device's platform API level.
 */
package unnamed;

import android.os.Build;

public abstract class BlockedSignatures
{
    public static final ImmutableSet SIGNATURE_SET;
    
    static {
        final Integer fourth = 4;
        final Integer first = 12;
        final Integer second = 252;
        final Integer third = 6396;
        // Below API level S_V2 only the four named values are passed. From S_V2 on, fourteen more
        // values are passed along with them.
        SIGNATURE_SET = ((Build.VERSION.SDK_INT < Build.VERSION_CODES.S_V2) ? ImmutableSet.construct(4, first, second, third, fourth) : ImmutableSet.of(first, second, third, fourth, 3145980, 82172, new Integer[]{737532, 9126140, 33904892, 202070268, 744444, 67108860, 743676, 3152124, 88316, 81980, 205215996, 3890172}));
    }
}
