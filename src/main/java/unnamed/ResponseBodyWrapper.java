/*
 * HTTP body that wraps an already obtained body source. It computes its length from the response
 * through HttpHeaders and parses the media type from the Content-Type header again on every call.
 */
package unnamed;

public final class ResponseBodyWrapper extends HttpBody {
    public final Response response;
    public final BodyBuffer source;

    public ResponseBodyWrapper(Response response, BodyBuffer source) {
        this.response = response;
        this.source = source;
    }

    @Override
    public final long contentLength() {
        return HttpHeaders.contentLength(this.response);
    }

    @Override
    public final BodyContentType contentType() {
        String contentType = this.response.header("Content-Type");
        if (contentType != null) {
            return BodyContentType.parse(contentType);
        }
        // A response without a Content-Type header gives a null content type, not a default one.
        return null;
    }

    @Override
    public final BodySource source() {
        return this.source;
    }
}
