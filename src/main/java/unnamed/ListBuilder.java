package unnamed;

public final class ListBuilder extends ObjectArrayBuilder {
    public final ItemList build() {
        this.forceCopy = true;
        Object[] contents = this.contents;
        return ListFactory.fromArray(this.size, contents);
    }

    public ListBuilder(int capacity) {
        super(capacity);
    }

    @Override
    public final ObjectArrayBuilder addElement(Object element) {
        this.add(element);
        return this;
    }
}
