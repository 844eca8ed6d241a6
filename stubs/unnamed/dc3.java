// Stand-in for GeneratedMessageLite under its short build name: s = registerDefaultInstance, o = createBuilder, u = dynamicMethod.
package unnamed;

public abstract class dc3 extends WrappedValue {
    public static void s(Class type, dc3 defaultInstance) {
        registerDefault(type, defaultInstance);
    }

    public abstract Object u(int methodCode, dc3 argument);

    @Override
    public final Object dynamicMethod(int methodCode, LiteMessage argument) {
        return u(methodCode, (dc3) argument);
    }

    public final Object o() {
        return dynamicMethod(5);
    }
}
