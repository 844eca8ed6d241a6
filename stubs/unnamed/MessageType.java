// Stand-in for the core of protobuf-lite's GeneratedMessageLite: mutability and the int-coded dynamicMethod.
package unnamed;

public abstract class MessageType {
    // Set once the message is frozen (default instances, built messages).
    public boolean immutable;

    public abstract Object dynamicMethod(int methodCode);

    public final boolean isMutable() {
        return !this.immutable;
    }

    public final void markImmutable() {
        this.immutable = true;
    }
}
