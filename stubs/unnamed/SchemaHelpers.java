// Stand-in for protobuf-lite's SchemaUtil.mergeUnknownFields.
package unnamed;

public abstract class SchemaHelpers {
    public static void mergeUnknownFields(Object target, Object source) {
        UnknownFieldStore from = ((LiteMessage) source).unknownFields;
        if (from.fields.isEmpty()) {
            return;
        }
        LiteMessage message = (LiteMessage) target;
        UnknownFieldStore merged = new UnknownFieldStore();
        merged.fields.addAll(message.unknownFields.fields);
        merged.fields.addAll(from.fields);
        message.unknownFields = merged;
    }
}
