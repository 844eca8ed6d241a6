// Stand-in for protobuf-lite's ExtensionSchemas (the lite extension schema).
package unnamed;

public abstract class ExtensionHandlers {
    public static final ExtensionHandler DEFAULT = new ExtensionHandler();
}
