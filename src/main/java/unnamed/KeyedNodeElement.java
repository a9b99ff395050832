/*
 * Modifier element that creates a KeyedModifierNode carrying owner and handler, and copies both
 * onto an existing node on update. Equality and hashing use owner identity and key equality only,
 * so two elements that differ only in their handler count as equal.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

final class KeyedNodeElement extends FocusModifierElement {
   public final ModifierOwner owner;
   public final Function2 handler;
   public final Object key;

   public KeyedNodeElement(ModifierOwner owner, Function2 handler, Object key) {
      this.owner = owner;
      this.handler = handler;
      this.key = key;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && KeyedNodeElement.class == other.getClass()) {
         KeyedNodeElement elem = (KeyedNodeElement)other;
         // Owner is compared by reference and key with equals, and the handler is left out; a null
         // key throws a NullPointerException here.
         return this.owner == elem.owner && this.key.equals(elem.key);
      } else {
         return false;
      }
   }

   @Override
   public final NodeBase create() {
      KeyedModifierNode node = new KeyedModifierNode();
      node.owner = owner;
      node.handler = handler;
      return node;
   }

   @Override
   public final void update(NodeBase node) {
      KeyedModifierNode kmNode = (KeyedModifierNode)node;
      kmNode.owner = owner;
      kmNode.handler = handler;
   }

   @Override
   public final int hashCode() {
      int ownerHash = this.owner.hashCode();
      // Hashes only owner and key, matching equals, so equal elements always get equal hashes.
      return HashUtils.combineHash(ownerHash * 31, 31, false) + this.key.hashCode();
   }
}
