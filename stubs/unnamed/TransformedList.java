// Stand-in for Guava's Lists.transform view: each element passed through the function on read.
package unnamed;

import java.util.AbstractList;
import java.util.List;

public class TransformedList extends AbstractList {
    public final List fromList;
    public final Transformer function;

    public TransformedList(List fromList, Transformer function) {
        this.fromList = fromList;
        this.function = function;
    }

    @Override
    public final Object get(int index) {
        return this.function.apply(this.fromList.get(index));
    }

    @Override
    public final int size() {
        return this.fromList.size();
    }
}
