// Stand-in for Play services' Api: its name, client key and client builder.
package unnamed;

public final class Api {
    public final String name;
    public final ClientKeyHolder clientKey;
    public final Object clientBuilder;

    public Api(String name, ClientKeyHolder clientKey, Object clientBuilder) {
        this.name = name;
        this.clientKey = clientKey;
        this.clientBuilder = clientBuilder;
    }
}
