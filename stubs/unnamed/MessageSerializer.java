// Stand-in for the file-store serializer of a message (its default instance).
package unnamed;

public final class MessageSerializer {
    public final StoredMessage defaultValue;

    public MessageSerializer(StoredMessage defaultValue) {
        this.defaultValue = defaultValue;
    }
}
