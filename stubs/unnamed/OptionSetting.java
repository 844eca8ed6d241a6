// Stand-in for an ML Kit vision proto setting (seventh option of ProtoBuilder).
package unnamed;

public final class OptionSetting {
}
