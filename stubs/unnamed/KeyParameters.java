// Stand-in for Tink's Parameters as the serialization converter takes it.
package unnamed;

public abstract class KeyParameters {
}
