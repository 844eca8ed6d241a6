// Stand-in for the Builder of ConfigMessage (a Wrapper).
package unnamed;

public final class rr0 extends Wrapper {
    public rr0(MessageType defaultInstance) {
        super(defaultInstance);
    }
}
