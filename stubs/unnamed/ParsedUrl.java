// Stand-in for OkHttp's HttpUrl: the URL text, its scheme and its encoded query.
package unnamed;

public final class ParsedUrl {
    public final String url;
    public final String scheme;

    public ParsedUrl(String url) {
        this.url = url;
        this.scheme = url.substring(0, url.indexOf(':'));
    }

    public final String encodedQuery() {
        int start = this.url.indexOf('?');
        if (start == -1) {
            return null;
        }
        return this.url.substring(start + 1, UrlTextUtils.delimiterOffset(start + 1, this.url.length(), this.url, "#"));
    }
}
