/*
 * A recomposition restart lambda for SliderComposables.slider. It captures every argument plus two
 * changed masks and a default mask, then replays the same call with the Composer it is given.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SliderLambda implements Function2 {
   public final Function0 valueProvider;
   public final Modifier3 modifier;
   public final SliderStyle colors;
   public final float trackHeight;
   public final boolean enabled;
   public final TrackShape shape;
   public final long activeColor;
   public final long inactiveColor;
   public final long thumbColor;
   public final Function2 thumbContent;
   public final Function2 trackContent;
   public final ZoomFlags interactionSource;
   public final ComposableLambda tickContent;
   /**
    * changedBits and changedBits1 are the two changed masks for the call's parameters, and
    * defaultBits is passed through unchanged.
    */
   public final int changedBits;
   public final int changedBits1;
   public final int defaultBits;

   public SliderLambda(Function0 valueProvider, Modifier3 modifier, SliderStyle colors, float trackHeight, boolean enabled, TrackShape shape, long activeColor, long inactiveColor, long thumbColor, Function2 thumbContent, Function2 trackContent, ZoomFlags interactionSource, ComposableLambda tickContent, int changedBits, int changedBits1, int defaultBits) {
      super();
      this.valueProvider = valueProvider;
      this.modifier = modifier;
      this.colors = colors;
      this.trackHeight = trackHeight;
      this.enabled = enabled;
      this.shape = shape;
      this.activeColor = activeColor;
      this.inactiveColor = inactiveColor;
      this.thumbColor = thumbColor;
      this.thumbContent = thumbContent;
      this.trackContent = trackContent;
      this.interactionSource = interactionSource;
      this.tickContent = tickContent;
      this.changedBits = changedBits;
      this.changedBits1 = changedBits1;
      this.defaultBits = defaultBits;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      // Only the first mask has its lowest bit forced on; the second mask goes through
      // updateChangedFlags without that bit.
      int changed = IntUtils.updateChangedFlags(this.changedBits | 1);
      int changed1 = IntUtils.updateChangedFlags(this.changedBits1);
      SliderComposables.slider(this.valueProvider, this.modifier, this.colors, this.trackHeight, this.enabled, this.shape, this.activeColor, this.inactiveColor, this.thumbColor, this.thumbContent, this.trackContent, this.interactionSource, this.tickContent, composer, changed, changed1, this.defaultBits);
      return Unit.INSTANCE;
   }
}
