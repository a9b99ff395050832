/*
 * Packs up to four captured objects and an int of flags into a Function2. When invoked with a
 * composer, it calls one of four composables chosen by kind. The two typed constructors fix kind
 * at 2 (a direct ComposableLambda call) or 1 (showPopup). The general constructor takes any kind
 * and is the only way to reach kind 0 or the default branch. The second argument to invoke is
 * ignored, and the flags passed on always come from the stored value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper implements Function2 {
    /**
     * 0 selects clickableContent, 1 selects showPopup, 2 calls the stored lambda, and any other
     * value selects AccentTile.render.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int flags;

    /**
     * Stores the lambda in fourth, which is where case 2 reads it back.
     */
    public ComposableLambdaWrapper(ComposableLambda lambda, Object first, Object second, Object third, int flags) {
        this.kind = 2;
        this.fourth = lambda;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Object result;
        // Each case casts the slots to the types its target expects. The constructor used must
        // therefore match kind, or a ClassCastException follows.
        switch (this.kind) {
            case 0: {
                Function0 onClick = (Function0) this.first;
                Modifier3 modifier = (Modifier3) this.second;
                ContentSlot content = (ContentSlot) this.third;
                ComposableLambda background = (ComposableLambda) this.fourth;
                Composer composerValue = (Composer) composer;
                Dimension.clickableContent(onClick, modifier, content, background, composerValue,
                        IntUtils.normalizeFlags(this.flags | 1));
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                PositionProvider positionProvider = (PositionProvider) this.first;
                ComposableLambda content = (ComposableLambda) this.fourth;
                DispatcherHolder2 onDismissRequest = (DispatcherHolder2) this.second;
                ComposableLambda modifier = (ComposableLambda) this.third;
                Composer composerValue = (Composer) composer;
                IoUtils.showPopup(positionProvider, content, onDismissRequest, modifier, composerValue,
                        IntUtils.normalizeFlags(this.flags | 1));
                result = Unit.INSTANCE;
                break;
            }
            case 2: {
                ComposableLambda lambda = (ComposableLambda) this.fourth;
                Composer composerValue = (Composer) composer;
                // normalizeFlags sees the raw flags, and bit 1 is ORed into its result, so the
                // value passed on always has bit 1 set.
                int defaultInt = IntUtils.normalizeFlags(this.flags) | 1;
                lambda.call(this.first, this.second, this.third, composerValue, defaultInt);
                result = Unit.INSTANCE;
                break;
            }
            default: {
                IconSource icon = (IconSource) this.first;
                AccentColor accentColor = (AccentColor) this.second;
                BorderColor borderColor = (BorderColor) this.third;
                ItemName name = (ItemName) this.fourth;
                Composer composerValue = (Composer) composer;
                AccentTile.render(icon, accentColor, borderColor, name, composerValue,
                        IntUtils.normalizeFlags(this.flags | 1));
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }

    /**
     * Content goes into fourth, not second, to match how case 1 unpacks the slots.
     */
    public ComposableLambdaWrapper(PositionProvider positionProvider, ComposableLambda content, DispatcherHolder2 onDismissRequest, ComposableLambda modifier, int flags) {
        this.kind = 1;
        this.first = positionProvider;
        this.fourth = content;
        this.second = onDismissRequest;
        this.third = modifier;
        this.flags = flags;
    }

    /**
     * Slot order is taken as given, so callers must place each value where the chosen kind's case
     * reads it.
     */
    public ComposableLambdaWrapper(Object first, Object second, Object third, Object fourth, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }
}
