/*
 * Copy-on-write builder for a message. The builder holds the current instance, which build and
 * clone freeze and share. ensureMutable swaps in a fresh copy before the next change, so a message
 * already handed out is never altered afterwards. The default instance passed in must already be
 * immutable.
 */
package unnamed;

public abstract class MessageBuilder implements Cloneable {
    public final MessageType defaultInstance;
    public MessageType instance;

    public MessageBuilder(MessageType defaultInstance) {
        this.defaultInstance = defaultInstance;
        // A mutable default would be changed by the builder, so it is refused. The fail helper is
        // expected to throw; the throw null after it only ends the path for the compiler.
        if (defaultInstance.isMutable()) {
            IllegalStateHelper.fail("Default instance must be immutable.");
            throw null;
        }
        this.instance = (MessageType) defaultInstance.dynamicMethod(4);
    }

    public final MessageType build() {
        // Freezes the working instance in place before handing it out, which is why ensureMutable
        // must later copy it.
        if (this.instance.isMutable()) {
            MessageType partial = this.instance;
            partial.getClass();
            SchemaRegistry.INSTANCE.schemaFor(partial.getClass()).makeImmutable(partial);
            partial.markImmutable();
        }
        MessageType message = this.instance;
        message.getClass();
        // The cached flag settles validity quickly: 1 means valid and 0 means invalid. Any other
        // value makes the schema check the required fields, and dynamicMethod(2) is then called
        // with the message.
        byte flag = (Byte) message.dynamicMethod(1);
        boolean valid;
        if (flag == 1) {
            valid = true;
        } else if (flag == 0) {
            valid = false;
        } else {
            valid = SchemaRegistry.INSTANCE.schemaFor(message.getClass()).isInitialized(message);
            message.dynamicMethod(2);
        }
        if (!valid) {
            throw new InvalidMessageException("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
        }
        return this.instance;
    }

    public final void ensureMutable() {
        if (this.instance.isMutable()) {
            return;
        }
        // A new instance from the default, with the frozen one merged into it, so changes land on
        // the copy only.
        MessageType copy = (MessageType) this.defaultInstance.dynamicMethod(4);
        MessageType old = this.instance;
        SchemaRegistry.INSTANCE.schemaFor(copy.getClass()).mergeFrom(copy, old);
        this.instance = copy;
    }

    @Override
    public final Object clone() {
        // The new builder shares this builder's frozen instance. Both builders then copy on their
        // next ensureMutable, so neither sees the other's edits.
        MessageBuilder builder = (MessageBuilder) this.defaultInstance.dynamicMethod(5);
        if (this.instance.isMutable()) {
            MessageType partial = this.instance;
            partial.getClass();
            SchemaRegistry.INSTANCE.schemaFor(partial.getClass()).makeImmutable(partial);
            partial.markImmutable();
        }
        builder.instance = this.instance;
        return builder;
    }
}
