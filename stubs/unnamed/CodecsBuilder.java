// Stand-in for Media3's CodecSpecificDataUtil.buildHevcCodecString: the RFC 6381 "hvc1" codecs string.
package unnamed;

public abstract class CodecsBuilder {
    public static String buildHevcCodecString(int profileSpace, boolean tierFlag, int profileIdc, int compatibilityFlags, int[] constraintBytes, int levelIdc) {
        StringBuilder builder = new StringBuilder("hvc1.");
        builder.append(new String[]{"", "A", "B", "C"}[profileSpace]).append(profileIdc)
                .append('.').append(Integer.toHexString(Integer.reverse(compatibilityFlags)))
                .append('.').append(tierFlag ? 'H' : 'L').append(levelIdc);
        int last = constraintBytes.length;
        while (last > 0 && constraintBytes[last - 1] == 0) {
            last--;
        }
        for (int i = 0; i < last; i++) {
            // Media3 pads each constraint byte to two uppercase hex digits; this stub writes 0x0B
            // as "B".
            builder.append('.').append(Integer.toHexString(constraintBytes[i]).toUpperCase());
        }
        return builder.toString();
    }
}
