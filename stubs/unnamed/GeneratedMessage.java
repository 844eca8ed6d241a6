// Stand-in for GeneratedMessageLite as some generated messages extend it (dynamicMethod or newMessage).
package unnamed;

public abstract class GeneratedMessage extends WrappedValue {
    public static void registerDefaultInstance(Class type, GeneratedMessage defaultInstance) {
        registerDefault(type, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodCode, LiteMessage argument) {
        return dynamicMethod(methodCode, (GeneratedMessage) argument);
    }

    public Object dynamicMethod(int methodCode, GeneratedMessage argument) {
        return newMessage(methodCode, argument);
    }

    public Object newMessage(int methodCode, GeneratedMessage argument) {
        return null;
    }

    public final Object createBuilder() {
        return dynamicMethod(5);
    }
}
