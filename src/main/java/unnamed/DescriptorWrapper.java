/*
 * Builder subclass that only passes a message to its superclass.
 */
package unnamed;

public final class DescriptorWrapper extends MessageBuilderBase {
	public DescriptorWrapper(MessageBase message) {
        super(message);
    }
}
