/*
 * Composable body that emits a single layout node with box measuring and a modifier built around
 * the scope, then emits the slot content inside it. The node is opened with startReusableNode,
 * then created or reused, then updated with measure policy, locals, key hash and modifier, and
 * finally closed with end(true) after the child content.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSlotContent2
implements Function2 {
   public final ContentScope scope;
   public final ComposableLambda content;
   public final SlotState slot;

   public ComposableSlotContent2(ContentScope scope, ComposableLambda content, SlotState slot) {
      this.scope = scope;
      this.content = content;
      this.slot = slot;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer) p1;
      int changed = ((Number) p2).intValue();
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         ScopeLambda scopeLambda = new ScopeLambda(this.scope, 5);
         LayoutElement element = new LayoutElement(scopeLambda);
         MeasurePolicy measurePolicy = LayoutFactory.boxMeasurePolicy(CameraHelper.defaultAlignment, false);
         int keyHash = Checks2.compositeKeyHash(composer);
         Layer locals = composer.currentLocals();
         Modifier modifier = LayoutModifier.materialize(composer, element);
         ElementKey constructor = ComposeUiNode.constructor;
         composer.startReusableNode();
         // A new node is created only while the composer is inserting; on recomposition the
         // existing node is reused.
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }
         Scanner.updateNode(composer, ComposeUiNode.setMeasurePolicy, measurePolicy);
         Scanner.updateNode(composer, ComposeUiNode.setLocals, locals);
         KeyHashSetter setKeyHash = ComposeUiNode.setKeyHash;
         // The key hash is written only on insertion or when it differs from the remembered one,
         // which avoids an update that changes nothing.
         if (composer.inserting || !ObjectsUtil.areEqual(composer.rememberedValue(), keyHash)) {
            BaseNumberFormatter.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
         }
         Scanner.updateNode(composer, ComposeUiNode.setModifier, modifier);
         Integer integer = 6;
         // Content is emitted between node start and end, so it becomes a child of this node.
         this.content.draw(this.slot, composer, integer);
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
