// Stand-in for RawMessageInfo under its short build name (a ProtoRawInfo).
package unnamed;

public final class bd3 extends ProtoRawInfo {
    public bd3(MessageBase defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
