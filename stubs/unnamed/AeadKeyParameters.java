// Stand-in for Tink's AeadParameters.
package unnamed;

public abstract class AeadKeyParameters {
    public abstract boolean hasIdRequirement();
}
