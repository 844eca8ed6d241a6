// Stand-in for GeneratedMessageLite as ScopedWrapper takes it (GeneratedMessage is one).
package unnamed;

public abstract class WrappedValue extends LiteMessage {
}
