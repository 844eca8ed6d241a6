/*
 * Returns the owner's state field as it stands at each get call, without caching it.
 */
package unnamed;

public final class StateHolderProvider implements ValueProvider {

    public final StateHolder owner;

    public StateHolderProvider(StateHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object get() {
        return owner.state;
    }
}
