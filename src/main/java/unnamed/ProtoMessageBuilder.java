/*
 * Builder for a GeneratedMessage, seeded with its default instance.
 */
package unnamed;

public final class ProtoMessageBuilder extends Wrapper {
    public ProtoMessageBuilder(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
