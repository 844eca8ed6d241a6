// Stand-in for Dagger's Provider (a BaseProvider).
package unnamed;

public abstract class Provider extends BaseProvider {
}
