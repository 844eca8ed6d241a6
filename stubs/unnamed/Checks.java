// Stand-in for Guava's ObjectArrays.checkElementsNotNull and Preconditions-style verify.
package unnamed;

public abstract class Checks {
    public static Object[] checkElementsNotNull(int length, Object[] array) {
        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array;
    }

    public static Object verify(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
