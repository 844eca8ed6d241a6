/*
 * Immutable record that pairs a named configuration value with the descriptor that goes with it.
 */
package unnamed;

public final class ConfigEntry {
    public final String name;
    public final Object value;
    public final ValueDescriptor descriptor;

    public ConfigEntry(Object value, ValueDescriptor descriptor, String name) {
        this.value = value;
        this.descriptor = descriptor;
        this.name = name;
    }

}
