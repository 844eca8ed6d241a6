// Stand-in for Dagger's Provider base under the create() name.
package unnamed;

public abstract class InstanceProvider implements ComponentFactory {
}
