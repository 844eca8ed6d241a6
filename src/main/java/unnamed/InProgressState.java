/*
 * State marker whose text form is "IN_PROGRESS".
 */
package unnamed;

public final class InProgressState extends SharedUtils {
    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}
