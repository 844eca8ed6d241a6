// Stand-in for the element message type of SettingsMessage's repeated field.
package unnamed;

public final class SettingsItem {
}
