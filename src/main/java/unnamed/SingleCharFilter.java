package unnamed;

public final class SingleCharFilter extends CharFilter {
    public final char match;

    public SingleCharFilter(char c) {
        this.match = c;
    }

    @Override
    public final boolean matches(char c) {
        return c == match;
    }

    @Override
    public final String toString() {
        char[] buffer = new char[6];
        buffer[0] = '\\';
        buffer[1] = 'u';
        int remaining = match;
        // Fills buffer slots 5 down to 2, so the lowest nibble lands last.
        for (int i = 3; i >= 0; i--) {
            buffer[i + 2] = "0123456789ABCDEF".charAt(remaining & 15);
            remaining >>= 4;
        }
        String suffix = String.copyValueOf(buffer);
        // 18 is the combined length of the fixed text around the escape.
        return ProtoOps.concat(new StringBuilder(suffix.length() + 18), "CharMatcher.is('", String.valueOf(suffix), "')");
    }
}
