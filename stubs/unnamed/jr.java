// Stand-in for OkHttp's HttpHeaders.contentLength: the Content-Length header, or -1.
package unnamed;

public abstract class jr {
    public static long a(ai response) {
        try {
            String value = response.a("Content-Length");
            return value == null ? -1L : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return -1L;
        }
    }
}
