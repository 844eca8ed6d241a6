// Stand-in for OkHttp's HttpHeaders.contentLength: the Content-Length header, or -1.
package unnamed;

public abstract class HttpHeaders {
    public static long contentLength(Response response) {
        try {
            String value = response.header("Content-Length");
            return value == null ? -1L : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return -1L;
        }
    }
}
