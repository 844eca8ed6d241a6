// Stand-in for the number of a generated enum value; UNRECOGNIZED (-1) has none.
package unnamed;

public abstract class ValueChecks {
    public static int check(int number) {
        if (number == -1) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return number;
    }
}
