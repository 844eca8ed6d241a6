// Stand-in for a key of Tink's Keyset proto with its key data (type URL, key material type), status and id.
package unnamed;

public final class KeyProto {
    public String typeUrl = "";
    public int keyMaterialType;
    public int status;
    public int keyId;

    public final KeyProto getKeyData() {
        return this;
    }

    public final int getKeyMaterialTypeValue() {
        return this.keyMaterialType;
    }

    public final String getTypeUrl() {
        return this.typeUrl;
    }
}
