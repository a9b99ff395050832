/*
 * Composes an overlay in two parts. The first is a full-size layer whose pointer handler and draw
 * callback are built around a target rectangle, derived from the modifier rectangle and sizeState.
 * The second is a bordered card aligned to the bottom, holding a title, a subtitle, three numbered
 * instruction rows and a row of two buttons. Every lambda is kept in a composer slot and rebuilt
 * only when the inputs it captures change. Each layout node is emitted by the same sequence:
 * start, create or reuse, set properties, children, end.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShotGuideContent implements ContentFunction {
    public final RectBounds modifier;
    public final LayoutModifier2 density;
    public final Function0 onClick;
    public final MutableState sizeState;
    public final Function0 onSkip;

    public ShotGuideContent(RectBounds modifier, LayoutModifier2 density, Function0 onClick, MutableState sizeState, Function0 onSkip) {
        this.modifier = modifier;
        this.density = density;
        this.onClick = onClick;
        this.sizeState = sizeState;
        this.onSkip = onSkip;
    }

    @Override
    public Object d(Object scopeArg, Object composerArg, Object changedArg) {
        BackgroundShape backgroundShape = CameraOverlays.m;
        ConstraintsScope scope = (ConstraintsScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Integer) changedArg);
        PlacementAlignment center = CameraHelper.f;
        scope.getClass();
        // When the caller left bits 1 and 2 of the flags empty, the scope's state is worked out
        // here: 4 if composer.f(scope) reports a change, otherwise 2.
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.f(scope) ? 4 : 2;
        }

        // The body runs only when composer.T returns true; its second argument is false exactly
        // when bits 0, 1 and 4 match the pattern 18 (bits 1 and 4 set, bit 0 clear), so flags of
        // 18 pass false.
        if (composer.T(changedFlags & 1, (changedFlags & 19) != 18)) {

            // Flips the top bit of each 32-bit half of the packed state word before passing it to
            // modifier.j.
            long offset = ((Bits) sizeState.getValue()).a ^ 0x8000000080000000L;
            RectBounds shifted = modifier.j(offset);
            LayoutModifier2 density = this.density;
            // target drives both the pointer handler and the draw callback below, and its bottom
            // edge sets the card's bottom padding.
            RectBounds target = shifted.e(density.f0(8.0F));
            FillModifier fill = SizeKt.c;

            // The tap handler captures both target and onClick, so both are checked; if only
            // target were checked, a new onClick would never reach the handler.
            boolean changed = composer.f(target);
            Function0 onClick = this.onClick;
            changed |= composer.f(onClick);
            // Slot reads through composer.Q happen in a fixed order on every pass; adding one,
            // removing one or making one conditional would shift every later slot.
            Object savedKey = composer.Q();
            SettingsProvider empty = ComposerEmpty.a;
            // ComposerEmpty.a marks a slot that has never been written, so the handler is created
            // on the first pass; composer.m0 stores the new object back into the same slot.
            if (changed || savedKey == empty) {
                savedKey = new PointerTapHandler(target, onClick, 1);
                composer.m0(savedKey);
            }

            Modifier3 pointerModifier = PointerInputModifier.a(fill, target, (PointerInputEventHandler) savedKey);
            boolean changed2 = composer.f(target);
            Object drawFn = composer.Q();
            // The draw callback captures only target, so target is the only input checked.
            if (changed2 || drawFn == empty) {
                drawFn = new SubcameraLabelFn(target, 5);
                composer.m0(drawFn);
            }

            IoUtils.b(pointerModifier, (Function1) drawFn, composer, 0);
            // Space between the bottom of the target and the bottom of the constraints
            float remaining = ConstraintsUtils.g(scope.b) - target.b;
            // Example: with a constraint height of 2000 and a target bottom of 1500, remaining is
            // 500, and the padding is density.S of density.f0(12) plus 500.
            float bottomPadding = density.S(density.f0(12.0F) + remaining);
            PlacementAlignment bottomAlignment = CameraHelper.i;
            BoxScopeImpl boxScope = BoxScopeImpl.a;
            Modifier2 base = Modifier2.a;
            // The card is aligned by bottomAlignment within the box, padded 18 horizontally and by
            // bottomPadding at the bottom, given SizeKt.d with 1.0, clipped to a 20-unit corner
            // shape and filled with a fixed color.
            Modifier3 cardBackground = Backgrounds.r(MediaUtils.withShape(SizeKt.d(MediaUtils.paddingAbsoluteDefault(0.0F, 0.0F, 0.0F, bottomPadding, 7, MediaUtils.paddingSymmetricDefault(boxScope.a(base, bottomAlignment), 18.0F, 0.0F, 2)), 1.0F),
                    CornerShapes.b(20.0F)), ColorValues.f(4280162837L), backgroundShape);
            // Wraps the background through Coroutines.j with width 1.0, a color from ColorUtils.c
            // at 0.55 and the same 20-unit corner shape.
            Modifier3 cardBorder = Coroutines.j(1.0F, ColorUtils.c(0.55F, AppColors.e), cardBackground, CornerShapes.b(20.0F));

            Object rememberedSource = composer.Q();
            // Uses the interaction source already in the slot if there is one; on the first pass
            // CompositionStrings.c supplies it.
            InteractionSource interactionSource = (InteractionSource) (rememberedSource == empty ? CompositionStrings.c(composer) : rememberedSource);
            Object noOpClick = composer.Q();
            // Created once and never checked against any input, so every later pass hands the same
            // object to the card.
            if (noOpClick == empty) {
                noOpClick = new DetectorOptions3(29);
                composer.m0(noOpClick);
            }
            Modifier3 cardModifier = MediaUtils.paddingSymmetric(LocationHub.draggableStateDefault(cardBorder, interactionSource, null, false, null, (Function0) noOpClick, 28), 18.0F, 16.0F);

            ColumnMeasurePolicy columnPolicy = BoxKt.a(ComparatorFactory.d, CameraHelper.n, composer, 0);
            int columnKeyHash = Long.hashCode(composer.T);
            Layer columnLocals = composer.l();
            Modifier3 columnModifier = LayoutModifier.z(composer, cardModifier);
            Defaults3.V.getClass();
            ElementKey nodeFactory = ComposeUiNode.b;
            // composer.S is true while nodes are being inserted, and then the node is built from
            // the factory; otherwise composer.p0 reuses the existing node.
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            // Measure policy, composition locals, key hash, apply callback and modifier are set in
            // this order for every node in this method.
            ResultUtils.k(composer, ComposeUiNode.f, columnPolicy);
            ResultUtils.k(composer, ComposeUiNode.e, columnLocals);
            ResultUtils.g(composer, columnKeyHash, ComposeUiNode.g);
            ResultUtils.j(composer, ComposeUiNode.h);
            ResultUtils.k(composer, ComposeUiNode.d, columnModifier);
            // "全新 AI 摄影师": "New AI Photographer"
            TextKt.b("\u5168\u65B0 AI \u6444\u5F71\u5E08", null, AppColors.d, Checks.m(18), FontWeight.Bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);

            IntUtils.a(composer, SizeKt.f(base, 6.0F));
            // "AI 看懂人物与场景，帮你选姿势、定距离、构好图": "AI sees the subject and scene, helps you pick a pose, frame it, and compose well"
            TextKt.b("AI \u770B\u61C2\u4EBA\u7269\u4E0E\u573A\u666F\uff0C\u5E2E\u4F60\u9009\u59FF\u52BF\u3001\u5B9A\u8DDD\u79BB\u3001\u6784\u597D\u56FE", null, ColorUtils.c(0.82F, ColorUtils.e), Checks.m(13), null, 0L, null, null, Checks.m(18), 0, false, 0, 0, null, composer, 24966, 48, 260074);

            IntUtils.a(composer, SizeKt.f(base, 12.0F));
            // Opens a group around the step loop, keyed by a fixed number.
            composer.c0(-1815643421);

            int index = 0;
            // Three instruction lines, rendered in order, each beside a badge that shows its
            // one-based position.
            String[] steps = new String[]{"点右下角「笑脸」，AI 扫描画面推荐姿势", "按提示调整距离，选择全身 / 九分身 / 七分身", "移动手机对准圆圈，构图完成后按快门"};
            for (Object item : ListFactory.R(steps)) {
                // stepNumber is index plus one, so the first line gets badge 1, and stepNumber
                // becomes the next index at the end of each pass.
                int stepNumber = index + 1;
                if (index < 0) {
                    ListFactory.Z();
                    throw null;
                }

                String line = (String) item;
                RowAlignment rowAlignment = CameraHelper.l;
                Modifier3 rowPadding = MediaUtils.paddingSymmetricDefault(base, 0.0F, 3.0F, 1);
                // Each row places badge, spacer and text side by side, aligned vertically by
                // rowAlignment.
                RowMeasurePolicy rowPolicy = RowLayout.a(ComparatorFactory.b, rowAlignment, composer, 48);
                int rowKeyHash = Long.hashCode(composer.T);
                Layer rowLocals = composer.l();
                Modifier3 rowModifier = LayoutModifier.z(composer, rowPadding);
                Defaults3.V.getClass();
                ElementKey rowFactory = ComposeUiNode.b;
                composer.g0();
                if (composer.S) {
                    composer.k(rowFactory);
                } else {
                    composer.p0();
                }

                NodeSetter setMeasurePolicy = ComposeUiNode.f;
                ResultUtils.k(composer, setMeasurePolicy, rowPolicy);
                NodeSetter setLocals = ComposeUiNode.e;
                ResultUtils.k(composer, setLocals, rowLocals);
                Integer rowHash = rowKeyHash;
                NodeSetter setKeyHash = ComposeUiNode.g;
                ResultUtils.g(composer, rowHash, setKeyHash);
                NodeCallback applyCallback = ComposeUiNode.h;
                ResultUtils.j(composer, applyCallback);
                NodeSetter setModifier = ComposeUiNode.d;
                ResultUtils.k(composer, setModifier, rowModifier);

                // Round badge with the step number
                Modifier3 badgeModifier = Backgrounds.r(MediaUtils.withShape(SizeKt.k(base, 20.0F), CornerShapes.a), AppColors.e, backgroundShape);

                // The badge is a box aligned by center, so its number sits in the middle of the
                // 20-unit badge shape.
                MeasurePolicy badgePolicy = LayoutFactory.d(center, false);
                int badgeKeyHash = Long.hashCode(composer.T);
                Layer badgeLocals = composer.l();
                Modifier3 badgeNodeModifier = LayoutModifier.z(composer, badgeModifier);
                composer.g0();
                if (composer.S) {
                    composer.k(rowFactory);
                } else {
                    composer.p0();
                }

                ResultUtils.k(composer, setMeasurePolicy, badgePolicy);
                ResultUtils.k(composer, setLocals, badgeLocals);
                // Takes the key hash, its setter and the apply callback, the same values the
                // column passes to ResultUtils.g and ResultUtils.j.
                CompositionStrings.m(badgeKeyHash, composer, setKeyHash, composer, applyCallback);
                ResultUtils.k(composer, setModifier, badgeNodeModifier);
                TextKt.b(String.valueOf(stepNumber), null, AppColors.j, Checks.m(11), FontWeight.Bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
                // Closes the badge node; the row is closed after its text, by the next
                // composer.p(true).
                composer.p(true);

                IntUtils.a(composer, SizeKt.o(base, 10.0F));
                TextKt.b(line, null, ColorUtils.e, Checks.m(13), null, 0L, null, null, Checks.m(18), 0, false, 0, 0, null, composer, 24960, 48, 260074);
                composer.p(true);
                index = stepNumber;
            }

            AudioSourceState.v(composer, false, base, 16.0F, composer);
            Modifier3 buttonRowSize = SizeKt.d(base, 1.0F);
            // Buttons sit 10 units apart in this row, aligned by CameraHelper.k.
            RowMeasurePolicy buttonRowPolicy = RowLayout.a(new SpacedArrangement(10.0F, true, new ComposeActionHandler(1, (byte) 0)), CameraHelper.k, composer, 6);
            int buttonRowKeyHash = Long.hashCode(composer.T);
            Layer buttonRowLocals = composer.l();
            Modifier3 buttonRowModifier = LayoutModifier.z(composer, buttonRowSize);
            Defaults3.V.getClass();
            ElementKey buttonFactory = ComposeUiNode.b;
            composer.g0();
            if (composer.S) {
                composer.k(buttonFactory);
            } else {
                composer.p0();
            }

            NodeSetter setMeasurePolicy = ComposeUiNode.f;
            ResultUtils.k(composer, setMeasurePolicy, buttonRowPolicy);
            NodeSetter setLocals = ComposeUiNode.e;
            ResultUtils.k(composer, setLocals, buttonRowLocals);
            Integer buttonRowHash = buttonRowKeyHash;
            NodeSetter setKeyHash = ComposeUiNode.g;
            ResultUtils.g(composer, buttonRowHash, setKeyHash);
            NodeCallback applyCallback = ComposeUiNode.h;
            ResultUtils.j(composer, applyCallback);
            NodeSetter setModifier = ComposeUiNode.d;
            ResultUtils.k(composer, setModifier, buttonRowModifier);

            // Both buttons get WeightModifiers.a(1.0F) and a height of 42, so they share the row's
            // width the same way.
            Modifier3 laterSize = SizeKt.f(WeightModifiers.a(1.0F), 42.0F);
            CornerShape roundedShape = CornerShapes.a;
            Modifier3 laterClip = MediaUtils.withShape(laterSize, roundedShape);
            long baseColor = ColorUtils.e;
            Modifier3 laterBorder = Coroutines.j(1.0F, ColorUtils.c(0.28F, baseColor), laterClip, roundedShape);
            Function0 onSkip = this.onSkip;
            boolean skipChanged = composer.f(onSkip);
            Object skipClick = composer.Q();
            // Rebuilt only when onSkip changes, for the same reason as the tap handler.
            if (skipChanged || skipClick == empty) {
                skipClick = new ClickAction(onSkip, 10);
                composer.m0(skipClick);
            }
            Modifier3 laterModifier = LocationHub.focusableTag(15, (Function0) skipClick, laterBorder, null, false);

            MeasurePolicy laterPolicy = LayoutFactory.d(center, false);
            int laterKeyHash = Long.hashCode(composer.T);
            Layer laterLocals = composer.l();
            Modifier3 laterNodeModifier = LayoutModifier.z(composer, laterModifier);
            composer.g0();
            if (composer.S) {
                composer.k(buttonFactory);
            } else {
                composer.p0();
            }

            ResultUtils.k(composer, setMeasurePolicy, laterPolicy);
            ResultUtils.k(composer, setLocals, laterLocals);
            CompositionStrings.m(laterKeyHash, composer, setKeyHash, composer, applyCallback);
            ResultUtils.k(composer, setModifier, laterNodeModifier);
            // "稍后再说": "Maybe later"
            TextKt.b("\u7A0D\u540E\u518D\u8BF4", null, ColorUtils.c(0.85F, baseColor), Checks.m(14), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122);
            composer.p(true);

            Modifier3 startBackground = Backgrounds.r(MediaUtils.withShape(SizeKt.f(WeightModifiers.a(1.0F), 42.0F), roundedShape), AppColors.e, backgroundShape);
            // this.onClick is also captured by the tap handler over the target, so the start
            // button and that handler receive the same function.
            boolean clickChanged = composer.f(onClick);
            Object startClick = composer.Q();
            if (clickChanged || startClick == empty) {
                startClick = new ClickAction(onClick, 11);
                composer.m0(startClick);
            }
            Modifier3 startModifier = LocationHub.focusableTag(15, (Function0) startClick, startBackground, null, false);

            MeasurePolicy startPolicy = LayoutFactory.d(center, false);
            int startKeyHash = Long.hashCode(composer.T);
            Layer startLocals = composer.l();
            Modifier3 startNodeModifier = LayoutModifier.z(composer, startModifier);
            composer.g0();
            if (composer.S) {
                composer.k(buttonFactory);
            } else {
                composer.p0();
            }

            ResultUtils.k(composer, setMeasurePolicy, startPolicy);
            ResultUtils.k(composer, setLocals, startLocals);
            CompositionStrings.m(startKeyHash, composer, setKeyHash, composer, applyCallback);
            ResultUtils.k(composer, setModifier, startNodeModifier);
            // "立即体验": "Try it now"
            TextKt.b("\u7acb\u5373\u4f53\u9a8c", null, AppColors.j, Checks.m(14), FontWeight.Bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
            // These three closes end the start button, the button row and the column, in reverse
            // order of opening.
            composer.p(true);
            composer.p(true);
            composer.p(true);
        } else {
            // composer.W runs in place of the body, so none of the nodes above are emitted on this
            // pass.
            composer.W();
        }

        return Unit.INSTANCE;
    }
}
