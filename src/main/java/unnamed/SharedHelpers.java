package unnamed;

public final class SharedHelpers {
    private SharedHelpers() {
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /**
     * The protobuf method index, the same conversion as ProtoOps.ordinal.
     */
    public static int toOrdinal(int method) {
        return ProtoOps.ordinal(method);
    }
}
