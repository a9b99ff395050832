/*
 * Exposes a MapSource as a set: kind 0 makes it a view of key/value entries, and any other kind a
 * view of keys. Size comes straight from the map in both cases. Iteration walks the map's root
 * through an EntryIterator whose buckets carry the kind.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapView extends SetBase implements SetContract {
   public final int kind;
   public final MapSource map;

   public MapView(MapSource conn, int kk) {
      super();
      this.kind = kk;
      this.map = conn;
   }

   @Override
   public final int getSize() {
      int kind = this.kind;
      MapSource source;
      switch(kind) {
      case 0:
         source = this.map;
         return source.size;
      default:
         source = this.map;
         return source.size;
      }
   }

   @Override
   public final boolean contains(Object obj) {
      int kind = this.kind;
      MapSource source;
      switch(kind) {
      case 0:
         if(obj instanceof Map.Entry) {
            source = this.map;
            Map.Entry other = (Map.Entry)obj;
            Object value = source.get(other.getKey());
            // A null lookup is ambiguous, so an entry with a null value matches only if its key is
            // actually present.
            if(value != null) {
               return value.equals(other.getValue());
            } else return other.getValue() == null && this.map.containsKey(other.getKey());
         } else return false;
      default:
         source = this.map;
         return source.containsKey(obj);
      }
   }

   @Override
   public final Iterator iterator() {
      int kind = this.kind;
      Bucket[] buckets;
      int index;
      switch(kind) {
      case 0:
         // Each call builds eight fresh buckets, so separate iterators share no bucket state.
         buckets = new Bucket[8];
         index = 0;

         for(int count = buckets.length; index < count; ++index) {
            buckets[index] = new BucketImpl(0);
         }

         return new EntryIterator(this.map.root, buckets);
      default:
         buckets = new Bucket[8];
         index = 0;

         for(int count = buckets.length; index < count; ++index) {
            buckets[index] = new BucketImpl(1);
         }

         return new EntryIterator(this.map.root, buckets);
      }
   }
}
