// Stand-in for protobuf-lite's ExtensionSchema.
package unnamed;

public class ExtensionHandler {
}
