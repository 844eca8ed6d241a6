// Stand-in for Guava's ImmutableCollection.copyIntoArray.
package unnamed;

public interface CopyableCollection {
    int copyInto(Object[] dst, int offset);
}
