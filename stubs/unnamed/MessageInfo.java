// Stand-in for RawMessageInfo as SettingsMessage names it (a ProtoRawInfo).
package unnamed;

public final class MessageInfo extends ProtoRawInfo {
    public MessageInfo(MessageBase defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
