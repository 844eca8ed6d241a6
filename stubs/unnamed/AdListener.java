// Stand-in for the ads SDK's native-ad listener type.
package unnamed;

public final class AdListener {
}
