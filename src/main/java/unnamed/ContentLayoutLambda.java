/*
 * Composable lambda that builds the modifier chain and the remembered body for one text-field
 * item. When the composer runs it, the code sizes the item from the layout result's dp width state
 * and attaches item bounds. It then picks a vertical or horizontal scroll modifier from the
 * current orientation and chains the captured padding and measurer modifiers before rendering a
 * ContentLayoutBody. It writes the latest selection into the shared PagerLayoutState, so the next
 * run can compare selections.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLayoutLambda implements Function2 {
    public final LayoutResult state;
    public final ThemeColor options;
    public final int index;
    public final int count;
    public final PagerLayoutState sortOrder;
    public final TextFieldValue config;
    public final ThrowHelper transition;
    public final Modifier3 placeholder;
    public final Modifier3 startPadding;
    public final Modifier3 endPadding;
    public final Modifier3 contentPadding;
    public final Measurer scrollState;
    public final ProgressState shape;
    public final boolean enabled;
    public final Function1 content;
    public final ItemClickHandler onClick;
    public final LayoutModifier2 clip;

    public ContentLayoutLambda(LayoutResult state, ThemeColor options, int index, int count, PagerLayoutState sortOrder, TextFieldValue config, ThrowHelper transition, Modifier3 placeholder, Modifier3 startPadding, Modifier3 endPadding, Modifier3 contentPadding, Measurer scrollState, ProgressState shape, boolean enabled, Function1 content, ItemClickHandler onClick, LayoutModifier2 clip) {
        this.state = state;
        this.options = options;
        this.index = index;
        this.count = count;
        this.sortOrder = sortOrder;
        this.config = config;
        this.transition = transition;
        this.placeholder = placeholder;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.contentPadding = contentPadding;
        this.scrollState = scrollState;
        this.shape = shape;
        this.enabled = enabled;
        this.content = content;
        this.onClick = onClick;
        this.clip = clip;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final TextFieldValue value = this.config;
        final long selectionStart = value.selection;
        Composer composer = (Composer) obj;
        final int changed = (Integer) obj2;
        // The composer decides whether to run the body; a low-bit pair equal to 2 is passed as "no
        // need to run", and in that case the else branch skips the group.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            final LayoutResult layoutResult = this.state;
            float minWidth = ((Dp) layoutResult.sizeState.getValue()).value;
            // Only the minimum width is constrained, taken from the dp value held in the layout
            // result's sizeState.
            Modifier3 sized = SizeKt.widthIn(ModifierCompanion.INSTANCE, minWidth, 0.0f, 2);
            final int count = this.count;
            final ThemeColor options = this.options;
            final ItemBounds itemBounds = new ItemBounds(this.index, count, options);
            final Modifier3 bounded = sized.then(new BoundsModifier(itemBounds));
            // The LayoutResultLambda is rebuilt only when layoutResult is a different instance or
            // nothing is remembered yet, so recompositions with the same result reuse one lambda.
            final boolean invalid = composer.changedInstance(layoutResult);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerDefaults.EMPTY) {
                remembered = new LayoutResultLambda(layoutResult, 8);
                composer.updateRememberedValue(remembered);
            }
            Function0 function0 = (Function0) remembered;
            final PagerLayoutState layoutState = this.sortOrder;
            final Orientation orientation = (Orientation) layoutState.orientationState.getValue();
            int defaultRange = TextRange.defaultValue;
            // the cursor follows whichever selection edge moved, falling back to the lower edge
            int cursor = (int) (selectionStart >> 32);
            // previousSelection is packed like selectionStart, with one edge in each 32-bit half.
            // For example, previous (3,7) and new (3,9) have equal high halves, so the cursor
            // takes the low half, 9, which differs from 7 and is kept.
            long previous = layoutState.previousSelection;
            if (cursor == (int) (previous >> 32)) {
                cursor = (int) (selectionStart & 0xffffffffL);
                if (cursor == (int) (previous & 0xffffffffL)) {
                    cursor = TextRange.min(selectionStart);
                }
            }
            // The new selection is stored only after the comparison. Storing it earlier would make
            // both halves always match and force the min fallback.
            layoutState.previousSelection = selectionStart;
            final AnnotatedText text = value.text;
            final SpanResult spans = CallbackUtils.transform(this.transition, text);
            int ordinal = orientation.ordinal();
            Modifier3 scrollModifier;
            // Orientation ordinal 0 selects the vertical modifier and 1 the horizontal one; any
            // other ordinal goes to throwUnsupported and returns null.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    ThrowHelper2.throwUnsupported();
                    return null;
                }
                scrollModifier = new HorizontalScrollModifier(layoutState, cursor, spans, function0);
            } else {
                scrollModifier = new VerticalScrollModifier(layoutState, cursor, spans, function0);
            }
            // The bounded modifier passed through MediaUtils.withNoShape, the scroll modifier, the
            // placeholder and the start padding are wrapped by the layout lambda. End padding,
            // content padding and the measurer modifier are chained outside that layout step.
            final Modifier3 layoutModifier = LayoutModifiers.layout(
                    MediaUtils.withNoShape(bounded).then(scrollModifier).then(this.placeholder).then(this.startPadding),
                    new LayoutLambda(options, 9))
                    .then(this.endPadding)
                    .then(this.contentPadding)
                    .then(new MeasurerModifier(this.scrollState));
            // The body lambda is remembered under a fixed key in this group, so the same instance
            // can be reused across recompositions.
            final ContentLayoutBody contentLayoutBody = new ContentLayoutBody(this.shape, layoutResult, this.enabled, this.content, value, this.onClick, this.clip, count, 1);
            ResultUtils.render(layoutModifier, ComposableLambdas.remember(1412697320, contentLayoutBody, composer), composer, 48);
        } else {
            // Skipping keeps the previously emitted content and leaves previousSelection
            // unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
