/*
 * Static helpers place a child Placeable inside an owner, packing x into the high 32 bits and y
 * into the low 32 bits of a long offset. Each helper first copies the owner's reversed flag onto
 * the child through applyLayerFlag, then passes the offset to the child's placeAt. Before that,
 * the offset is combined with the child's offsetAdjustment via CachedLong.offsetBy, and placeAt
 * gets 0.0F plus either null or ActionSwitch.DefaultAlignment as the layer block. Only the
 * placeRelative variants mirror x, and only when the owner is not Ltr and its width is non-zero.
 * Subclasses supply width and layout direction, and alignmentLineOf reports NaN unless overridden.
 */
package unnamed;

public abstract class AbstractPlaceable implements LayoutModifier2 {
   /**
    * Copied onto each LayerSettable child by applyLayerFlag just before that child is placed.
    */
   public boolean reversed;

   public abstract int getWidth();

   public abstract LayoutDirection getLayoutDirection2();

   public float alignmentLineOf(TaggedValue value) {
      // NaN stands for "no value" for any alignment line.
      return Float.NaN;
   }

   public static final void applyLayerFlag(AbstractPlaceable owner, Placeable placeable) {
      if (placeable instanceof LayerSettable) {
         ((LayerSettable) placeable).setReversed(owner.reversed);
      }
   }

   public static void placeRelativeOffset(AbstractPlaceable owner, Placeable placeable, long offset) {
      ActionSwitch layerBlock = ActionSwitch.DefaultAlignment;
      // An owner of zero width gets no mirroring, the same as an Ltr owner.
      if (owner.getLayoutDirection2() == LayoutDirection.Ltr || owner.getWidth() == 0) {
         applyLayerFlag(owner, placeable);
         placeable.placeAt(CachedLong.offsetBy(offset, placeable.offsetAdjustment), 0.0F, layerBlock);
         return;
      }

      // Right-to-left: mirror x inside the owner's width, keep y
      int left = owner.getWidth() - placeable.width - (int) (offset >> 32);
      // Example: owner width 100, child width 20 and x 10 give left = 100 - 20 - 10 = 70, and the
      // low 32 bits keep y unchanged.
      long mirrored = ((long) left << 32) | (offset & 0xFFFFFFFFL);
      applyLayerFlag(owner, placeable);
      placeable.placeAt(CachedLong.offsetBy(mirrored, placeable.offsetAdjustment), 0.0F, layerBlock);
   }

   public static void placeRelativeAt(AbstractPlaceable owner, Placeable placeable, int x, int y) {
      // Masking y to 32 bits keeps a negative y from sign-extending over x: x 3 and y -1 pack to
      // 0x00000003FFFFFFFF.
      long offset = ((long) x << 32) | (y & 0xFFFFFFFFL);
      if (owner.getLayoutDirection2() == LayoutDirection.Ltr || owner.getWidth() == 0) {
         applyLayerFlag(owner, placeable);
         // Unlike placeRelativeOffset and placeRelativeAligned, this variant passes null as the
         // layer block in both directions.
         placeable.placeAt(CachedLong.offsetBy(offset, placeable.offsetAdjustment), 0.0F, null);
         return;
      }

      int left = owner.getWidth() - placeable.width - (int) (offset >> 32);
      long mirrored = ((long) left << 32) | (offset & 0xFFFFFFFFL);
      applyLayerFlag(owner, placeable);
      placeable.placeAt(CachedLong.offsetBy(mirrored, placeable.offsetAdjustment), 0.0F, null);
   }

   public static void placeRelativeAligned(AbstractPlaceable owner, Placeable placeable, int x, int y) {
      ActionSwitch layerBlock = ActionSwitch.DefaultAlignment;
      long offset = ((long) x << 32) | (y & 0xFFFFFFFFL);
      if (owner.getLayoutDirection2() == LayoutDirection.Ltr || owner.getWidth() == 0) {
         applyLayerFlag(owner, placeable);
         placeable.placeAt(CachedLong.offsetBy(offset, placeable.offsetAdjustment), 0.0F, layerBlock);
         return;
      }

      int left = owner.getWidth() - placeable.width - (int) (offset >> 32);
      long mirrored = ((long) left << 32) | (offset & 0xFFFFFFFFL);
      applyLayerFlag(owner, placeable);
      placeable.placeAt(CachedLong.offsetBy(mirrored, placeable.offsetAdjustment), 0.0F, layerBlock);
   }

   public static void placeAt(AbstractPlaceable owner, Placeable placeable, int x, int y) {
      long offset = ((long) x << 32) | (y & 0xFFFFFFFFL);
      applyLayerFlag(owner, placeable);
      placeable.placeAt(CachedLong.offsetBy(offset, placeable.offsetAdjustment), 0.0F, null);
   }

   public static void placeAtOffset(AbstractPlaceable owner, Placeable placeable, long offset) {
      applyLayerFlag(owner, placeable);
      placeable.placeAt(CachedLong.offsetBy(offset, placeable.offsetAdjustment), 0.0F, null);
   }

   public static void placeWithDefaultAlignment(AbstractPlaceable owner, Placeable placeable, long offset) {
      ActionSwitch layerBlock = ActionSwitch.DefaultAlignment;
      applyLayerFlag(owner, placeable);
      placeable.placeAt(CachedLong.offsetBy(offset, placeable.offsetAdjustment), 0.0F, layerBlock);
   }

   // Bit 8 of defaultMask set: the layer block was omitted, use the default one
   public static void placeAt(AbstractPlaceable owner, Placeable placeable, int x, int y, LayerBlock layerBlock, int defaultMask) {
      // Only the 8 bit of defaultMask is tested. When it is set, the passed layerBlock is replaced
      // by ActionSwitch.DefaultAlignment.
      if ((defaultMask & 8) != 0) {
         layerBlock = ActionSwitch.DefaultAlignment;
      }

      long offset = ((long) x << 32) | (y & 0xFFFFFFFFL);
      applyLayerFlag(owner, placeable);
      placeable.placeAt(CachedLong.offsetBy(offset, placeable.offsetAdjustment), 0.0F, layerBlock);
   }
}
