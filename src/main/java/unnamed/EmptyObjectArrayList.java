/*
 * Indexed collection that reads elements directly from a backing array; the shared EMPTY instance
 * is backed by a zero-length array.
 */
package unnamed;

public final class EmptyObjectArrayList extends IndexedCollectionBase {
   public static final EmptyObjectArrayList EMPTY = new EmptyObjectArrayList(new Object[0]);
   public final Object[] elements;

   public EmptyObjectArrayList(Object[] elements) {
      super(0, 0);
      this.elements = elements;
   }

   @Override
   public final Object get(int index) {
      return this.elements[index];
   }
}
