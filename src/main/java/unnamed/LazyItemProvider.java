/*
 * Item interval for a lazy layout that bundles the key and content-type functions, the item
 * content lambda and a composable scope. Only key and contentType are exposed through the
 * interface getters.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyItemProvider
implements LazyItemInterval {
   public final ItemKeyFunction key;
   public final Function2 itemContent;
   public final ContentTypeFunction contentType;
   public final ComposableLambda scope;

   public LazyItemProvider(ItemKeyFunction key, Function2 itemContent, ContentTypeFunction contentType, ComposableLambda scope) {
      this.key = key;
      this.itemContent = itemContent;
      this.contentType = contentType;
      this.scope = scope;
   }

   @Override
   public final Function1 getContentType() {
      return this.contentType;
   }

   @Override
   public final Function1 getKey() {
      return this.key;
   }
}
