// Stand-in for OkHttp's Response headers (header by name, case-insensitive).
package unnamed;

import java.util.Map;
import java.util.TreeMap;

public final class Response {
    public final Map headers = new TreeMap(String.CASE_INSENSITIVE_ORDER);

    public final String header(String name) {
        return (String) this.headers.get(name);
    }
}
