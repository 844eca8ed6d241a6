// Stand-in for an ML Kit vision proto value (second option of ProtoBuilder).
package unnamed;

public final class ProtoValue {
}
