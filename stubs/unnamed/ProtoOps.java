// Stand-in for the protobuf-lite runtime's outlined helpers: method-code to ordinal, and string building.
package unnamed;

public abstract class ProtoOps {
    // Method codes are the MethodToInvoke ordinal plus one (0 stays free for "none").
    public static int ordinal(int methodCode) {
        return methodCode - 1;
    }

    public static String concat(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String appendInt(StringBuilder builder, String text, int value) {
        return builder.append(text).append(value).toString();
    }

    public static String numberMessage(int value, String text) {
        return text + value;
    }
}
