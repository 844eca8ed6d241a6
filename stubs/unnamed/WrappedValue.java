// Stand-in for GeneratedMessageLite as ScopedWrapper takes it (dc3 is one).
package unnamed;

public abstract class WrappedValue extends LiteMessage {
}
