// Stand-in for Dagger's Provider under the create() name.
package unnamed;

public interface ComponentFactory {
    Object create();
}
