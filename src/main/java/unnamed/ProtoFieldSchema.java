/*
 * Schema for a lite message type that holds only unknown fields. Equality, hashing and size look
 * only at the unknown-field store, merging goes to a shared helper, and newInstance derives a
 * fresh message from the default instance. makeImmutable freezes the unknown fields, and it,
 * writeTo and isInitialized all end by throwing ClassCastException.
 */
package unnamed;

public final class ProtoFieldSchema implements MessageSchema {
    public final ExtensionHandler owner;
    public final MessageBase defaultInstance;

    public ProtoFieldSchema(ExtensionHandler owner, MessageBase defaultInstance) {
        this.owner = owner;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final void makeImmutable(Object obj) {
        owner.getClass();
        UnknownFieldStore unknownFields = ((LiteMessage) obj).unknownFields;
        // The store is frozen before the throw, so it stays frozen even though the call fails.
        if (unknownFields.mutable) {
            unknownFields.mutable = false;
        }
        obj.getClass();
        // The message is not an extendable one.
        throw new ClassCastException();
    }

    @Override
    public final void writeTo(Object message, FieldWriter writer) {
        message.getClass();
        throw new ClassCastException();
    }

    @Override
    public final boolean isInitialized(Object message) {
        message.getClass();
        throw new ClassCastException();
    }

    @Override
    public final boolean messagesEqual(LiteMessage first, LiteMessage second) {
        // Only the unknown-field stores are compared; messages whose stores are equal are equal.
        if (!first.unknownFields.equals(second.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashMessage(LiteMessage message) {
        UnknownFieldStore unknownFields = message.unknownFields;
        unknownFields.getClass();
        // getClass on the store throws NullPointerException when the store is null; otherwise
        // every message hashes to the same constant, which agrees with store-only equality.
        return 506991;
    }

    @Override
    public final int serializedSize(MessageBase message) {
        UnknownFieldStore unknownFields = ((LiteMessage) message).unknownFields;
        int size = unknownFields.cachedSize;
        // -1 marks an uncomputed size; here it is replaced by 0 in the cache and 0 is returned.
        if (size == -1) {
            size = 0;
            unknownFields.cachedSize = 0;
        }
        return size;
    }

    @Override
    public final void mergeFrom(Object target, Object source) {
        SchemaHelpers.mergeUnknownFields(target, source);
    }

    @Override
    public final LiteMessage newInstance() {
        MessageBase instance = this.defaultInstance;
        // A default instance that is a LiteMessage yields its result from dynamicMethod(4);
        // otherwise a builder from dynamicMethod(5) supplies the instance.
        if (instance instanceof LiteMessage) {
            return (LiteMessage) ((LiteMessage) instance).dynamicMethod(4);
        }
        MessageBuilder builder = (MessageBuilder) ((LiteMessage) instance).dynamicMethod(5);
        boolean mutable = builder.instance.isMutable();
        LiteMessage built = (LiteMessage) builder.instance;
        if (!mutable) {
            return built;
        }
        // A still-mutable instance is frozen through its registered schema and then marked
        // immutable before it is returned.
        built.getClass();
        SchemaRegistry.INSTANCE.schemaFor(built.getClass()).makeImmutable(built);
        built.markImmutable();
        return (LiteMessage) builder.instance;
    }
}
