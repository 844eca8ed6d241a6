// Stand-in for GeneratedMessageLite.Builder: MessageBuilder in its concrete form (copyOnWrite = ensureMutable).
package unnamed;

public class Wrapper extends MessageBuilder {
    public Wrapper(MessageType defaultInstance) {
        super(defaultInstance);
    }

    public final void copyOnWrite() {
        ensureMutable();
    }
}
