/*
 * Tracks one cache key as two indexed values, each with a clean file and a temporary dirty file
 * from the cache's file system, plus their lengths and readable, zombie and lock-count state.
 * newEditor hands out an Editor only when every clean file is still valid in the cache journal.
 * Otherwise it asks the cache to complete the edit and returns null.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class CacheEntry {
   public boolean readable;
   public ActiveEditor currentEditor;
   public final String key;
   public final ArrayList cleanFiles;
   public final ArrayList dirtyFiles;
   public boolean zombie;
   public int lockCount;
   public final long[] lengths;
   public final DiskCache cache;

   public CacheEntry(DiskCache cache, String key) {
      this.cache = cache;
      this.key = key;
      this.lengths = new long[2];
      this.cleanFiles = new ArrayList(2);
      this.dirtyFiles = new ArrayList(2);
      StringBuilder builder = (new StringBuilder()).append(key);
      builder.append('.');
      // The names are key.0, key.0.tmp, key.1 and key.1.tmp. truncateTo marks the position just
      // after the dot, so each pass resets the builder to "key." before appending the next index.
      int truncateTo = builder.length();

      for(int i = 0; i < 2; ++i) {
         builder.append(i);
         this.cleanFiles.add(this.cache.fileSystem.file(builder.toString()));
         builder.append(".tmp");
         this.dirtyFiles.add(this.cache.fileSystem.file(builder.toString()));
         builder.setLength(truncateTo);
      }

   }

   public final Editor newEditor() {
      DiskCache cache = this.cache;
      if (!this.readable || this.currentEditor != null) {
         return null;
      } else if (this.zombie) {
         return null;
      } else {
         boolean allValid = true;
         for (Object file : this.cleanFiles) {
            if (!cache.journal.isValid((IdKey) file)) {
               allValid = false;
               break;
            }
         }

         // Any invalid clean file ends the request with null, even when completeEdit succeeds.
         if (!allValid) {
            try {
               cache.completeEdit(this);
            } catch (Exception e) {
               // completeEdit may throw an undeclared IOException, which is ignored here
               if (!(e instanceof IOException)) {
                  throw e;
               }
            }

            return null;
         } else {
            this.lockCount++;
            return new Editor(cache, this);
         }
      }
   }
}
