// Stand-in for kotlinx.coroutines' CoroutineContext: elements by key; an element is a context of itself.
package unnamed;

import java.util.LinkedHashMap;

public class ContextElementSet {
    public final Object key;
    public final LinkedHashMap elements = new LinkedHashMap();

    public ContextElementSet(Object key) {
        this.key = key;
        if (key != null) {
            this.elements.put(key, this);
        }
    }

    public final ContextElementSet getElement(Object key) {
        return (ContextElementSet) this.elements.get(key);
    }

    public final ContextElementSet plusElement(ContextElementSet other) {
        // Kotlin returns one side unchanged when the other is empty; this stub always builds a new
        // set.
        ContextElementSet sum = new ContextElementSet(null);
        sum.elements.putAll(this.elements);
        sum.elements.putAll(other.elements);
        return sum;
    }
}
