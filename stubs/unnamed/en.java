// Stand-in for MediaType under its short build name (a = parse).
package unnamed;

public final class en extends BodyContentType {
    public en(String mediaType) {
        super(mediaType);
    }

    public static en a(String mediaType) {
        return new en(mediaType);
    }
}
