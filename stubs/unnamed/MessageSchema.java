// Stand-in for protobuf-lite's Schema.
package unnamed;

public interface MessageSchema {
    void makeImmutable(Object message);

    void writeTo(Object message, FieldWriter writer);

    boolean isInitialized(Object message);

    boolean messagesEqual(LiteMessage first, LiteMessage second);

    int hashMessage(LiteMessage message);

    int serializedSize(MessageBase message);

    void mergeFrom(Object target, Object source);

    LiteMessage newInstance();
}
