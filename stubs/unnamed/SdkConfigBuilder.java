// Stand-in for the Builder of SdkConfigMessage (a Wrapper).
package unnamed;

public final class SdkConfigBuilder extends Wrapper {
    public SdkConfigBuilder(MessageType defaultInstance) {
        super(defaultInstance);
    }
}
