/*
 * Live Set view of a delegate collection that shows only the elements a predicate accepts. Reads
 * such as size, isEmpty and contains query or walk the delegate on every call, so they follow
 * later changes to it. Writes go through to the delegate, and adds fail Assertions.checkArgument
 * when the predicate refuses an element. clear, removeAll and retainAll remove only accepted
 * elements, and rejected ones stay in the delegate.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

public class FilteredSet extends AbstractCollection implements Set {
   public final Collection delegate;
   public final Predicate predicate;

   public FilteredSet(Collection delegate, Predicate predicate) {
      this.delegate = delegate;
      this.predicate = predicate;
   }

   @Override
   public final boolean add(Object element) {
      // Adding an element the predicate rejects fails the argument check, instead of adding an
      // element the view would then hide.
      Assertions.checkArgument(this.predicate.apply(element));
      return this.delegate.add(element);
   }

   @Override
   public final boolean addAll(Collection elements) {
      // Every element is checked before any is added, so one rejected element stops the whole
      // batch without changing the delegate.
      Iterator iterator = elements.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         Assertions.checkArgument(this.predicate.apply(element));
      }

      return this.delegate.addAll(elements);
   }

   @Override
   public final void clear() {
      // Removes from the delegate every element the predicate accepts, and keeps the rejected
      // elements in their original order.
      Collection delegate = this.delegate;
      Predicate predicate = this.predicate;
      // Random-access lists are compacted in place and truncated once, which avoids a shifting
      // remove for each element.
      if (delegate instanceof RandomAccess && delegate instanceof List) {
         List list = (List)delegate;
         int kept = 0;

         // move the elements that stay to the front, then cut off the rest
         for(int index = 0; index < list.size(); ++index) {
            Object element = list.get(index);
            if (!predicate.apply(element)) {
               // Example: for [a, X, b] where only X matches, a stays at index 0 and X is skipped.
               // b is written to index 1, and then indices 2 onward are cleared.
               if (index > kept) {
                  try {
                     list.set(kept, element);
                  } catch (IllegalArgumentException | UnsupportedOperationException e) {
                     // If the list refuses set, the rest of the work goes to ListUtil.slowRemoveIf
                     // with the current kept and index positions, and this method returns.
                     ListUtil.slowRemoveIf(list, predicate, kept, index);
                     return;
                  }
               }

               ++kept;
            }
         }

         list.subList(kept, list.size()).clear();
      } else {
         // Other collections are filtered through their iterator's remove.
         Iterator iterator = delegate.iterator();

         while(iterator.hasNext()) {
            if (predicate.apply(iterator.next())) {
               iterator.remove();
            }
         }
      }
   }

   @Override
   public final boolean contains(Object element) {
      Collection delegate = this.delegate;
      // getClass serves as a null check on the delegate.
      delegate.getClass();
      boolean found = false;

      // A delegate that rejects the lookup with NullPointerException or ClassCastException is
      // treated as not holding the element.
      try {
         found = delegate.contains(element);
      } catch (NullPointerException | ClassCastException e) {
         // the delegate does not accept this kind of element
      }

      // An element held by the delegate counts only if the predicate also accepts it.
      return found ? this.predicate.apply(element) : false;
   }

   /**
    * Returns false at the first element this view does not contain; an empty argument yields true.
    */
   @Override
   public final boolean containsAll(Collection elements) {
      Iterator iterator = elements.iterator();

      Object element;
      do {
         if (!iterator.hasNext()) {
            return true;
         }

         element = iterator.next();
      } while(this.contains(element));

      return false;
   }

   @Override
   public final boolean equals(Object other) {
      return AppUtils.setEquals(this, other);
   }

   @Override
   public final int hashCode() {
      return AppUtils.setHashCode(this);
   }

   @Override
   public final boolean isEmpty() {
      // Stops at the first element the predicate accepts and returns false. An empty delegate, or
      // one with no accepted element, gives true.
      Iterator iterator = this.delegate.iterator();
      int index = 0;

      while(iterator.hasNext()) {
         Object element = iterator.next();
         if (!this.predicate.apply(element)) {
            ++index;
            continue;
         }

         // index now points at the first matching element
         if (index != -1) {
            return false;
         }

         break;
      }

      return true;
   }

   @Override
   public final Iterator iterator() {
      // Wraps the delegate's iterator together with the same predicate; getClass serves as a null
      // check on that iterator.
      Iterator iterator = this.delegate.iterator();
      iterator.getClass();
      return new FilteredIterator(iterator, this.predicate);
   }

   @Override
   public final boolean remove(Object element) {
      // Elements outside the view are never removed, even when the delegate holds them.
      return this.contains(element) ? this.delegate.remove(element) : false;
   }

   @Override
   public final boolean removeAll(Collection elements) {
      // Removes only elements that the predicate accepts and that the argument contains; all other
      // delegate elements are untouched.
      boolean changed = false;
      Iterator iterator = this.delegate.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         if (this.predicate.apply(element) && elements.contains(element)) {
            iterator.remove();
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public final boolean retainAll(Collection elements) {
      // Removes accepted elements missing from the argument; rejected elements stay in the
      // delegate even though the argument lacks them.
      boolean changed = false;
      Iterator iterator = this.delegate.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         if (this.predicate.apply(element) && !elements.contains(element)) {
            iterator.remove();
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public final int size() {
      // Counts with a full pass over the delegate, so the cost grows with the delegate's size, not
      // the view's.
      Iterator iterator = this.delegate.iterator();
      int count = 0;

      while(iterator.hasNext()) {
         Object element = iterator.next();
         if (this.predicate.apply(element)) {
            ++count;
         }
      }

      return count;
   }

   @Override
   public final Object[] toArray() {
      // Both toArray forms copy the view through SharedUtils.toArrayList, which needs iterator to
      // return an AbstractIterator; otherwise the cast throws ClassCastException.
      return SharedUtils.toArrayList((AbstractIterator)this.iterator()).toArray();
   }

   @Override
   public final Object[] toArray(Object[] array) {
      return SharedUtils.toArrayList((AbstractIterator)this.iterator()).toArray(array);
   }
}
