// Stand-in for Guava's MathPreconditions.checkRoundingUnnecessary.
package unnamed;

public abstract class RoundingChecks {
    public static void checkRoundingUnnecessary(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }
}
