// Stand-in for Guava's sequential Lists.transform view (the same reads as TransformedList).
package unnamed;

import java.util.List;

public final class NullTransformedList extends TransformedList {
    public NullTransformedList(List fromList, Transformer function) {
        super(fromList, function);
    }
}
