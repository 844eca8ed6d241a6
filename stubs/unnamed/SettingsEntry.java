// Stand-in for the message type of a SettingsMessage field.
package unnamed;

public final class SettingsEntry {
}
