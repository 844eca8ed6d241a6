// Stand-in for an ML Kit vision proto value (sixth option of ProtoBuilder).
package unnamed;

public final class OptionValue {
}
