// Stand-in for the ads SDK's network client.
package unnamed;

public final class NetworkClient {
}
