// Stand-in for Guava's UnmodifiableListIterator type, under its other name.
package unnamed;

public interface FrozenListIterator extends ItemListIterator {
}
