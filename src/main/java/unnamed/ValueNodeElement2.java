/*
 * Modifier element wrapping a nullable Alignment key. It creates a ValueNode from the key and
 * pushes the key into an existing node on update. Equality and hashing depend on the key alone,
 * and a null key hashes to 0.
 */
package unnamed;

final class ValueNodeElement2 extends FocusModifierElement {
   public final Alignment key;

   public ValueNodeElement2(Alignment key) {
      this.key = key;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ValueNodeElement2)) {
         return false;
      } else {
         Alignment otherKey = ((ValueNodeElement2)other).key;
         // Equality goes through CameraIdMatcher.areEqual and not key.equals, so the possibly null
         // key is never dereferenced here.
         if (!CameraIdMatcher.areEqual(this.key, otherKey)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final NodeBase create() {
      return new ValueNode(this.key, 1, null);
   }

   @Override
   public final void update(NodeBase node) {
      ((ValueNode)node).updateKey(this.key);
   }

   @Override
   public final int hashCode() {
      Alignment key = this.key;
      if (key != null) {
         return key.hashCode();
      }

      return 0;
   }
}
