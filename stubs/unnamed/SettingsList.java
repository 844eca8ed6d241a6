// Stand-in for ProtobufList as SettingsMessage's repeated field holds it.
package unnamed;

public interface SettingsList extends ResizableList {
}
