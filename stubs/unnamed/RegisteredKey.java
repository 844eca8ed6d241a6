// Stand-in for the key class whose serializer the default registry holds.
package unnamed;

public final class RegisteredKey {
}
