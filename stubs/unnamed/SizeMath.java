// Stand-in for the string-capacity sum of Tink's toString builders.
package unnamed;

public abstract class SizeMath {
    public static int sum(int... parts) {
        int total = 0;
        for (int part : parts) {
            total += part;
        }
        return total;
    }
}
