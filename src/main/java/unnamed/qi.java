/*
 * A Set kept in two parallel arrays, with hashes in a and elements in b, and c counting the live
 * entries at the front. Lookups go through f9.L, which yields the index of a match or the bitwise
 * complement of the insertion point, so add, contains and remove all branch on its sign. Inserts
 * and removals shift the tail of both arrays and resize them. add, addAll and the removal helper
 * compare a saved size with c and call h.l() when the two differ.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class qi implements Collection, Set, ut1, xt1 {
   /**
    * Starts on the shared empty arrays ur1.b and ur1.d; clear puts them back.
    */
   public int[] a = ur1.b;
   public Object[] b = ur1.d;
   public int c;

   public qi(final int capacity) {
      // A capacity of zero or less keeps the shared empty arrays.
      if (capacity > 0) {
         this.a = new int[capacity];
         this.b = new Object[capacity];
      }
   }

   // Removes the element at the given index, shrinking the storage when it is mostly empty.
   public final Object a(final int index) {
      int size = this.c;
      Object[] values = this.b;
      Object removed = values[index];
      // Removing the only element resets to the shared empty arrays rather than shifting.
      if (size <= 1) {
         this.clear();
         return removed;
      } else {
         int newSize = size - 1;
         int[] hashes = this.a;
         int length = hashes.length;
         int newCapacity = 8;
         // Shrinks only when capacity exceeds 8 and fewer than a third of it is used. For example,
         // capacity 30 with size 9 gives a new capacity of 9 + 4 = 13; at size 8 or less the new
         // capacity is 8.
         if (length > 8 && size < hashes.length / 3) {
            if (size > 8) {
               newCapacity = size + (size >> 1);
            }

            int[] newHashes = new int[newCapacity];
            this.a = newHashes;
            this.b = new Object[newCapacity];
            if (index > 0) {
               ri.Q(hashes, newHashes, 0, index, 6);
               ri.R(values, 0, this.b, index, 6);
            }

            // Entries after index move down by one into the new arrays.
            if (index < newSize) {
               int[] currentHashes = this.a;
               int next = index + 1;
               ri.N(hashes, currentHashes, index, next, size);
               ri.P(values, index, this.b, next, size);
            }
         } else {
            if (index < newSize) {
               int next = index + 1;
               ri.N(hashes, hashes, index, next, size);
               Object[] currentValues = this.b;
               ri.P(currentValues, index, currentValues, next, size);
            }

            // The freed last slot is nulled so the removed element is not kept reachable.
            this.b[newSize] = null;
         }

         if (size == this.c) {
            this.c = newSize;
            return removed;
         }

         h.l();
         return null;
      }
   }

   @Override
   public final boolean add(final Object element) {
      int size = this.c;
      int index;
      int hash;
      if (element == null) {
         index = f9.L(this, null, 0);
         hash = 0;
      } else {
         hash = element.hashCode();
         index = f9.L(this, element, hash);
      }

      // A non-negative index means the element is already present, so nothing changes.
      if (index >= 0) {
         return false;
      } else {
         int insertAt = ~index;
         int[] hashes = this.a;
         // When the arrays are full, capacity grows as follows: below 4 it becomes 4, from 4 to 7
         // it becomes 8, and at 8 or more it grows by half, so 8 becomes 12.
         if (size >= hashes.length) {
            int newCapacity = 8;
            if (size >= 8) {
               newCapacity = (size >> 1) + size;
            } else if (size < 4) {
               newCapacity = 4;
            }

            Object[] values = this.b;
            int[] newHashes = new int[newCapacity];
            this.a = newHashes;
            this.b = new Object[newCapacity];
            if (size != this.c) {
               h.l();
               return false;
            }

            if (newHashes.length != 0) {
               ri.Q(hashes, newHashes, 0, hashes.length, 6);
               ri.R(values, 0, this.b, values.length, 6);
            }
         }

         // Entries from insertAt onward shift up by one to open the slot.
         if (insertAt < size) {
            int[] currentHashes = this.a;
            int next = insertAt + 1;
            ri.N(currentHashes, currentHashes, next, insertAt, size);
            Object[] currentValues = this.b;
            ri.P(currentValues, next, currentValues, insertAt, size);
         }

         int currentSize = this.c;
         if (size == currentSize) {
            int[] currentHashes = this.a;
            if (insertAt < currentHashes.length) {
               // null is stored with hash 0, the same value its lookup uses.
               currentHashes[insertAt] = hash;
               this.b[insertAt] = element;
               this.c = currentSize + 1;
               return true;
            }
         }

         h.l();
         return false;
      }
   }

   @Override
   public final boolean addAll(final Collection elements) {
      int required = this.c + elements.size();
      int size = this.c;
      int[] hashes = this.a;
      boolean changed = false;
      // Room for every incoming element is reserved up front, so the adds below do not need to
      // grow the arrays.
      if (hashes.length < required) {
         Object[] values = this.b;
         int[] newHashes = new int[required];
         this.a = newHashes;
         this.b = new Object[required];
         if (size > 0) {
            ri.Q(hashes, newHashes, 0, size, 6);
            ri.R(values, 0, this.b, this.c, 6);
         }
      }

      if (this.c != size) {
         h.l();
         return false;
      }

      for (Object element : elements) {
         // Duplicates return false from add, so changed is true only if at least one element was
         // new.
         changed |= this.add(element);
      }

      return changed;
   }

   @Override
   public final void clear() {
      if (this.c != 0) {
         this.a = ur1.b;
         this.b = ur1.d;
         this.c = 0;
      }

      if (this.c != 0) {
         h.l();
      }
   }

   @Override
   public final boolean contains(final Object element) {
      int index;
      if (element == null) {
         index = f9.L(this, null, 0);
      } else {
         index = f9.L(this, element, element.hashCode());
      }

      return index >= 0;
   }

   @Override
   public final boolean containsAll(final Collection elements) {
      for (Object element : elements) {
         if (!this.contains(element)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final boolean equals(final Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof Set) {
         if (this.c != ((Set)other).size()) {
            return false;
         } else {
            try {
               int size = this.c;

               for(int i = 0; i < size; ++i) {
                  Object element = this.b[i];
                  if (!((Set)other).contains(element)) {
                     return false;
                  }
               }
            } catch (NullPointerException e) {
               return false;
            } catch (ClassCastException e) {
               return false;
            }

            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Sums the stored hashes, matching the Set contract of adding element hash codes with null
      // counted as 0.
      int result = 0;
      int[] hashes = this.a;
      int size = this.c;

      for(int i = 0; i < size; ++i) {
         result += hashes[i];
      }

      return result;
   }

   @Override
   public final boolean isEmpty() {
      return this.c <= 0;
   }

   @Override
   public final Iterator iterator() {
      return new ki(this);
   }

   @Override
   public final boolean remove(final Object element) {
      int index;
      if (element == null) {
         index = f9.L(this, null, 0);
      } else {
         index = f9.L(this, element, element.hashCode());
      }

      if (index >= 0) {
         this.a(index);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final boolean removeAll(final Collection elements) {
      boolean changed = false;

      for (Object element : elements) {
         changed |= this.remove(element);
      }

      return changed;
   }

   @Override
   public final boolean retainAll(final Collection elements) {
      int index = this.c - 1;
      boolean changed = false;

      // Walks from the end, so removing at index never shifts an entry that is still to be
      // visited.
      while(-1 < index) {
         if (!gf0.p0((Iterable)elements, this.b[index])) {
            this.a(index);
            changed = true;
         }

         --index;
      }

      return changed;
   }

   @Override
   public final int size() {
      return this.c;
   }

   @Override
   public final Object[] toArray(Object[] array) {
      int size = this.c;
      // A too-small array is replaced by a new one of the same component type, and a larger one
      // gets null right after the last element.
      if (array.length < size) {
         array = (Object[])Array.newInstance(array.getClass().getComponentType(), size);
      } else if (array.length > size) {
         array[size] = null;
      }

      ri.P(this.b, 0, array, 0, this.c);
      return array;
   }

   @Override
   public final String toString() {
      if (this.isEmpty()) {
         return "{}";
      } else {
         StringBuilder builder = new StringBuilder(this.c * 14);
         builder.append('{');
         int size = this.c;

         for(int i = 0; i < size; ++i) {
            if (i > 0) {
               builder.append(", ");
            }

            Object element = this.b[i];
            if (element != this) {
               builder.append(element);
            } else {
               // A set that contains itself prints a placeholder instead of recursing.
               builder.append("(this Set)");
            }
         }

         builder.append('}');
         return builder.toString();
      }
   }

   @Override
   public final Object[] toArray() {
      // Copies only the first c elements, so spare capacity is not exposed.
      return ri.T(this.b, 0, this.c);
   }
}
