// Stand-in for Guava's ImmutableListMultimap.Builder (putAll of a key's values).
package unnamed;

public final class GroupedValuesBuilder {
    public final int expectedKeys;
    public BackingMap backingMap;

    public GroupedValuesBuilder(int expectedKeys) {
        this.expectedKeys = expectedKeys;
    }

    public final GroupedValuesBuilder putAll(Object key, Object[] values) {
        if (this.backingMap == null) {
            this.backingMap = new BackingMap(this.expectedKeys);
        }
        GroupedValues group = (GroupedValues) this.backingMap.get(key);
        // An empty values array still records the key here; Guava skips it.
        if (group == null) {
            group = new GroupedValues();
            this.backingMap.put(Checks.verify(key), group);
        }
        for (Object value : values) {
            group.add(Checks.verify(value));
        }
        return this;
    }
}
