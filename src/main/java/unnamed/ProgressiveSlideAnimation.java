/*
 * Captures every argument of a SlideAnimationState.render call so that render can be run later as
 * a two-argument function. invoke takes a gj0 as its first argument and an Integer as its second,
 * which is only null-checked. It then calls render with the stored values and that gj0.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressiveSlideAnimation implements Function2 {
    public final SlideAnimationState state;
    public final SlotHolder spec;
    public final Modifier3 scope;
    public final boolean enabled;
    public final SlideColors colors;
    public final Function2 onClick;
    public final ContentFunction shape;
    public final float startOffset;
    public final float endOffset;
    public final int flags;

    public ProgressiveSlideAnimation(SlideAnimationState slideAnimationState, SlotHolder slotHolder, Modifier3 modifier3, boolean z, SlideColors slideColors, Function2 function2, ContentFunction contentFunction, float f, float f2, int i) {
        this.state = slideAnimationState;
        this.spec = slotHolder;
        this.scope = modifier3;
        this.enabled = z;
        this.colors = slideColors;
        this.onClick = function2;
        this.shape = contentFunction;
        this.startOffset = f;
        this.endOffset = f2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).getClass();
        // Bit 0 is set in flags before withChangedFlags sees them; stored flags of 6, for example,
        // are passed as 7.
        this.state.render(this.spec, this.scope, this.enabled, this.colors, this.onClick, this.shape, this.startOffset, this.endOffset, (gj0) p1, IntUtils.withChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
