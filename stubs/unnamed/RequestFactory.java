// Stand-in for the ads SDK's request factory.
package unnamed;

public class RequestFactory {
}
