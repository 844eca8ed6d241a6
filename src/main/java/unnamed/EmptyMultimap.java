package unnamed;

import java.util.Map;

public final class EmptyMultimap extends tt2 {
    public static final EmptyMultimap EMPTY = new EmptyMultimap(ru2.h, 0);

    @Override
    public final Map d() {
        return this.h;
    }

    public EmptyMultimap(ru2 map, int i) {
        super(map, i);
    }
}
