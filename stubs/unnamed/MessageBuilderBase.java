// Stand-in for GeneratedMessageLite.Builder over a MessageLite (a Wrapper).
package unnamed;

public class MessageBuilderBase extends Wrapper {
    public MessageBuilderBase(MessageBase defaultInstance) {
        super((MessageType) defaultInstance);
    }
}
