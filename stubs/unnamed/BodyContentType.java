// Stand-in for OkHttp's MediaType: the type text and its charset parameter.
package unnamed;

public class BodyContentType {
    public final String mediaType;
    public final String charset;

    public BodyContentType(String mediaType) {
        this.mediaType = mediaType;
        String found = null;
        for (String part : mediaType.split(";")) {
            String p = part.trim();
            if (p.regionMatches(true, 0, "charset=", 0, 8)) {
                found = p.substring(8).replace("\"", "");
            }
        }
        this.charset = found;
    }

    /**
     * This never returns null, whereas OkHttp's parse gives null for a malformed type.
     */
    public static BodyContentType parse(String mediaType) {
        return new BodyContentType(mediaType);
    }
}
