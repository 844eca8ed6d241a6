/*
 * Read-only ListIterator over a BaseImmutableList that moves a cursor between 0 and the list size
 * taken at construction. next reads at the cursor and then advances; previous steps back and then
 * reads. Both report a missing element through IllegalStateHelper at the ends. add and set always
 * throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class IndexedListIterator extends AbstractIterator implements ListIterator {
   public int cursor;
   /**
    * The size is fixed at construction, so hasNext does not see later changes in the list's
    * length.
    */
   public final int size;
   public final BaseImmutableList list;

   public IndexedListIterator(BaseImmutableList list, int position) {
      super(1);
      int size = list.size();
      SharedUtils.checkIndexInclusive(position, size);
      this.size = size;
      this.cursor = position;
      this.list = list;
   }

   public final Object getElement(int index) {
      return this.list.get(index);
   }

   @Override
   public final void add(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean hasNext() {
      return this.cursor < this.size;
   }

   @Override
   public final boolean hasPrevious() {
      return this.cursor > 0;
   }

   @Override
   public final Object next() {
      if (this.hasNext()) {
         int index = this.cursor++;
         return this.getElement(index);
      } else {
         IllegalStateHelper.throwNoSuchElement();
         return null;
      }
   }

   @Override
   public final int nextIndex() {
      return this.cursor;
   }

   @Override
   public final Object previous() {
      if (this.hasPrevious()) {
         int index = this.cursor - 1;
         this.cursor = index;
         return this.getElement(index);
      } else {
         IllegalStateHelper.throwNoSuchElement();
         return null;
      }
   }

   @Override
   public final int previousIndex() {
      // Example: with the cursor at 0, previousIndex is -1 and nextIndex is 0.
      return this.cursor - 1;
   }

   @Override
   public final void set(Object element) {
      throw new UnsupportedOperationException();
   }
}
