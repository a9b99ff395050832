/*
 * Selector that adds nothing to SelectorBase and passes its backing and buckets straight through.
 */
package unnamed;

public final class MultiSourceSelector extends SelectorBase {
   public MultiSourceSelector(LinkedBacking backing, Bucket[] buckets) {
      super(backing, buckets);
   }
}
