package unnamed;

public final class ResponseBodyWrapper extends ev {
    public final ai response;
    public final bu source;

    public ResponseBodyWrapper(ai response, bu source) {
        this.response = response;
        this.source = source;
    }

    @Override
    public final long g() {
        return jr.a(this.response);
    }

    @Override
    public final en k() {
        String contentType = this.response.a("Content-Type");
        if (contentType != null) {
            return en.a(contentType);
        }
        return null;
    }

    @Override
    public final o4 o() {
        return this.source;
    }
}
