// Stand-in for GeneratedMessageLite as SettingsMessage extends it (one-argument dispatch).
package unnamed;

public abstract class GeneratedMessageBase extends LiteMessage {
    public abstract Object dispatch(int methodCode);

    @Override
    public final Object dynamicMethod(int methodCode, LiteMessage argument) {
        return dispatch(methodCode);
    }
}
