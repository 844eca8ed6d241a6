// Stand-in for Dagger's Provider base (get()).
package unnamed;

public abstract class BaseProvider {
    public abstract Object get();
}
