/*
 * Collects objects into a growing array and builds an ItemList from the current size and contents.
 */
package unnamed;

public final class ListBuilder extends ObjectArrayBuilder {
    public final ItemList build() {
        this.forceCopy = true;
        return ListFactory.fromArray(this.size, this.contents);
    }

    public ListBuilder(int capacity) {
        super(capacity);
    }

    @Override
    public final ObjectArrayBuilder addElement(Object element) {
        // Returns this so that adds can be chained.
        this.add(element);
        return this;
    }
}
