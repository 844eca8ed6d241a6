// Stand-in for the "label1 x label2 y" message builder of list and range checks.
package unnamed;

public abstract class LabelFormatter {
    public static String format(int first, int second, String firstLabel, String secondLabel) {
        return firstLabel + first + secondLabel + second;
    }
}
