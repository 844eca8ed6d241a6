// Stand-in for protobuf-lite's RawMessageInfo: default instance, field-info string and its objects.
package unnamed;

public class ProtoRawInfo {
    public final MessageBase defaultInstance;
    public final String info;
    public final Object[] objects;

    public ProtoRawInfo(MessageBase defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
