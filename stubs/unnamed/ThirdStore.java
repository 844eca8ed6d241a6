// Stand-in for a store of ApiConfig.
package unnamed;

public final class ThirdStore {
}
