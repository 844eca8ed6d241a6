// Stand-in for protobuf's ExtensionRegistryLite: a = the empty registry, b = the generated one (also empty here).
package unnamed;

public final class wb3 {
    public static final wb3 a = new wb3();
    public static final wb3 b = a;
}
