// Stand-in for Dagger's DoubleCheck: creates its value once, through the delegate.
package unnamed;

public final class CachingProvider extends InstanceProvider {
    public final ComponentFactory delegate;
    public volatile Object instance;

    public CachingProvider(ComponentFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object create() {
        Object result = this.instance;
        // Unlike Dagger's DoubleCheck, this stub does not cache a null from the delegate.
        if (result == null) {
            synchronized (this) {
                result = this.instance;
                if (result == null) {
                    result = this.delegate.create();
                    this.instance = result;
                }
            }
        }
        return result;
    }
}
