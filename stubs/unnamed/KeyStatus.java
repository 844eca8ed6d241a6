// Stand-in for Tink's KeyStatus.
package unnamed;

public enum KeyStatus {
    ENABLED, DISABLED, DESTROYED
}
