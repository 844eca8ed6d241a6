// Stand-in for the descriptor of a ConfigEntry's value.
package unnamed;

public final class ValueDescriptor {
}
