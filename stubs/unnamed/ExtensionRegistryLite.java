// Stand-in for protobuf's ExtensionRegistryLite: the generated registry, empty here.
package unnamed;

public final class ExtensionRegistryLite {
    public static final ExtensionRegistryLite GENERATED = new ExtensionRegistryLite();
}
