// Stand-in for the parameters class whose serializer the default registry holds.
package unnamed;

public final class RegisteredParameters {
}
