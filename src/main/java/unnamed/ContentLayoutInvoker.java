/*
 * Captures every argument of ContentLayouts.render so the call can be replayed as a two-argument
 * function. invoke takes the Composer from its first argument, ignores the second, and calls
 * render with the stored values plus changed flags that IntUtils.updateChangedFlags computes from
 * a fixed constant. Because every field is final, each replay uses the same modifier, callbacks,
 * colours, widths and slot content that were given to the constructor.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ContentLayoutInvoker implements Function2 {
    public final float elevation;
    public final boolean enabled;
    public final Function2 footer;
    public final float fraction;
    public final Shape shape;
    public final ModifierState state;
    public final long minWidth;
    public final long maxWidth;
    public final Function0 onClick;
    public final Function1 onLongClick;
    public final ComposableLambda insets;
    public final ButtonColors colors;
    public final Function2 content;
    public final AnimatedValueHolder modifier;
    public final CoroutineScope scope;

    public ContentLayoutInvoker(AnimatedValueHolder modifier, CoroutineScope scope, Function0 function0, Function1 function1, ModifierState modifierState, Shape shape, float f, boolean z, ButtonColors buttonColors, long j, long j2, float f2, Function2 function2, Function2 function22, ComposableLambda composableLambda, int i) {
        this.modifier = modifier;
        this.scope = scope;
        this.onClick = function0;
        this.onLongClick = function1;
        this.state = modifierState;
        this.shape = shape;
        this.elevation = f;
        this.enabled = z;
        this.colors = buttonColors;
        this.minWidth = j;
        this.maxWidth = j2;
        this.fraction = f2;
        this.content = function2;
        this.footer = function22;
        this.insets = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The argument order must match render's parameters. minWidth and maxWidth are both longs,
        // and elevation and fraction are both floats, so swapping either pair would still compile.
        ContentLayouts.render(this.modifier, this.scope, this.onClick, this.onLongClick, this.state, this.shape, this.elevation, this.enabled, this.colors, this.minWidth, this.maxWidth, this.fraction, this.content, this.footer, this.insets, composer, IntUtils.updateChangedFlags(71));
        return Unit.INSTANCE;
    }
}
