// Stand-in for the Builder of several generated messages (a Wrapper).
package unnamed;

public final class ProtoDefaultInstance extends Wrapper {
    public ProtoDefaultInstance(MessageType defaultInstance) {
        super(defaultInstance);
    }
}
