// Stand-in for Dagger's DelegateFactory: a provider whose delegate is set after construction (for cycles).
package unnamed;

public final class DeferredProvider extends InstanceProvider {
    public ComponentFactory delegate;

    @Override
    public final Object create() {
        if (this.delegate == null) {
            throw new IllegalStateException();
        }
        return this.delegate.create();
    }
}
