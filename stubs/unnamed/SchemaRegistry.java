// Stand-in for protobuf-lite's schema registry: one schema per message class (on the Java fields, as the generated info strings are empty).
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    public final ConcurrentHashMap schemas = new ConcurrentHashMap();

    public final MessageSchema schemaFor(Class type) {
        MessageSchema schema = (MessageSchema) this.schemas.get(type);
        if (schema == null) {
            schema = new PlainSchema(LiteMessage.defaultInstance(type));
            this.schemas.putIfAbsent(type, schema);
        }
        return schema;
    }

    // A plain (non-extendable) message: frozen with its unknown fields, merged field by field.
    public static final class PlainSchema implements MessageSchema {
        public final LiteMessage defaultInstance;

        public PlainSchema(LiteMessage defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        public final void makeImmutable(Object message) {
            ((LiteMessage) message).unknownFields.mutable = false;
        }

        /**
         * Writes nothing here, and serializedSize gives 0, unlike protobuf-lite's MessageSchema,
         * which writes and counts each present field.
         */
        public final void writeTo(Object message, FieldWriter writer) {
        }

        public final boolean isInitialized(Object message) {
            return true;
        }

        public final boolean messagesEqual(LiteMessage first, LiteMessage second) {
            return first.unknownFields.equals(second.unknownFields);
        }

        public final int hashMessage(LiteMessage message) {
            return message.unknownFields.hashCode();
        }

        public final int serializedSize(MessageBase message) {
            return 0;
        }

        /**
         * Copies every own instance field of the target's class, unset ones too; protobuf-lite
         * merges only fields set in source and appends repeated ones.
         */
        public final void mergeFrom(Object target, Object source) {
            try {
                for (Field field : target.getClass().getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(target, field.get(source));
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            SchemaHelpers.mergeUnknownFields(target, source);
        }

        public final LiteMessage newInstance() {
            return (LiteMessage) this.defaultInstance.dynamicMethod(4);
        }
    }
}
