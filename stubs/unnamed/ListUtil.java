// Stand-in for Tink's Key base (getParameters), merged by the build with Guava's static Iterables.slowRemoveIf.
package unnamed;

import java.util.List;

public abstract class ListUtil {
    public abstract Object getParameters();

    // Removes the rejected elements from index 'from' on, the elements before 'to' having been kept
    public static void slowRemoveIf(List list, Predicate predicate, int to, int from) {
        for (int i = list.size() - 1; i > from; i--) {
            if (predicate.apply(list.get(i))) {
                list.remove(i);
            }
        }
        for (int i = from - 1; i >= to; i--) {
            list.remove(i);
        }
    }
}
