// Stand-in for Dagger's Factory (get()).
package unnamed;

public interface Factory {
    Object get();
}
