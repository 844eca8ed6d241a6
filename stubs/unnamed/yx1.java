// Stand-in for the ads SDK's AdError (b = its code).
package unnamed;

public final class yx1 {
    public final int code;
    public final String message;

    public yx1(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public final int b() {
        return this.code;
    }
}
