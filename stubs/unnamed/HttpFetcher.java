// Stand-in for the ads SDK's HTTP client: fetches a URL and completes the future with the response.
package unnamed;

public interface HttpFetcher {
    FutureCallback fetch(String url, boolean post, byte[] body, Object headers);
}
