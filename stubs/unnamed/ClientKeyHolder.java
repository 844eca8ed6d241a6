// Stand-in for Play services' Api.ClientKey.
package unnamed;

public final class ClientKeyHolder {
    public final int id;

    public ClientKeyHolder(int id) {
        this.id = id;
    }
}
