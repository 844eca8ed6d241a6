// Stand-in for OkHttp's ResponseBody under its short build names (g = contentLength, k = contentType, o = source).
package unnamed;

public abstract class ev extends HttpBody {
    public abstract long g();

    public abstract en k();

    public abstract o4 o();

    @Override
    public final long contentLength() {
        return g();
    }

    @Override
    public final BodyContentType contentType() {
        return k();
    }

    @Override
    public final BodySource source() {
        return o();
    }
}
