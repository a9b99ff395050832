/*
 * Supplies sixteen Compose slot bodies behind one Function2 object, so a caller holds a single
 * lambda type and picks the piece of screen by an integer. Each invoke reads caseIndex and
 * callback, then does one of two things. It either hands the callback to another composable with
 * freshly derived changed flags, or it emits a tree of layout nodes itself: a close button in case
 * 0, a style picker in case 5 and a tips dialog in case 15. The hand-built branches share one node
 * pattern: start a reusable node, create it or reuse the existing one, set the measure policy,
 * composition locals, key hash and modifier, emit the children, then end the node. Remembered
 * values are read by position, so the order of the rememberedValue and changedInstance calls
 * inside a branch must stay the same on every recomposition.
 */
package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Renders one of sixteen slot contents, chosen by caseIndex, through a single two-argument invoke.
 * The first argument is always cast to Composer and the second is the changed-flags integer.
 * A null second argument throws on cast or unboxing in every case. Any index outside 0 to 15,
 * negative ones included, falls through to the default section.
 */
public final class ComposableSlotContent implements Function2 {
    /**
     * Selects the branch that invoke runs. It is final and set only by the constructors, so one
     * instance always renders the same slot.
     */
    public final int caseIndex;
    /**
     * Passed into whichever branch runs. Cases 0 and 15 wrap it in remembered click actions, case
     * 5 gives it to each style item, and every other branch passes it as the first argument of the
     * composable it calls.
     */
    public final Function0 callback;

    // The first argument is not used.
    public ComposableSlotContent(int extra, int caseIndex, Function0 callback) {
        this.caseIndex = caseIndex;
        this.callback = callback;
    }

    /**
     * Takes the same two values as the three-argument constructor but in the opposite order, with
     * no ignored leading argument.
     */
    public ComposableSlotContent(Function0 callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
    }

    /**
     * Must run during composition: obj must be the active Composer and obj2 the boxed changed
     * flags. Branches that build nodes themselves cast obj2 to Integer. The delegating branches
     * only need a Number, because they read it through Number.intValue and discard the result.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.caseIndex;
        Function0 callback = this.callback;
        // Modifier.Companion is the empty modifier chain, and every modifier built below starts
        // from it.
        Modifier modifier23 = Modifier.Companion;
        // Sentinel that rememberedValue returns for a slot that has never been written. Each
        // remember step compares against it by identity to decide whether to create and store a
        // new value.
        Object emptyMarker = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        // Every branch returns Unit, so the result carries no data. Only the effects on the
        // composer matter.
        switch (caseIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // When the low two bits of the flags equal 2, the inputs are reported unchanged
                // and the composer may skip the body. For example, changed = 6 gives 6 & 3 = 2 and
                // a false first argument, while changed = 1 gives 1 & 3 = 1, which forces
                // execution. On the skip path, skipToGroupEnd keeps the slot table aligned with
                // the groups this body would have written.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The outer box spans the full width and aligns its single child to the
                    // bottom-end corner, which is where the close button lands.
                    Modifier padding = f9.S(SizeKt.fillMaxWidth(modifier23, 1.0f), 6.0f);
                    MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getBottomEnd(), false);
                    // The key hash is read before the node starts, so it belongs to the enclosing
                    // group. It is written to the node later through the key-hash setter.
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentLayer = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, padding);
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // getInserting is true on first composition, when a new node is built from the
                    // factory. On recomposition it is false, and useNode moves onto the node that
                    // already exists. Each startReusableNode here is paired with an endNode
                    // further down.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The four ComposeUiNode setters are fetched once and reused for the inner
                    // node, which applies policy, locals, key hash and modifier in the same order.
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    re4.k(composer, setMeasurePolicy, policy);
                    Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    re4.k(composer, setLocalMap, currentLayer);
                    Integer keyHashValue = keyHash;
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    re4.g(composer, keyHashValue, setKeyHash);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    re4.k(composer, setModifier, materializedModifier);
                    // The inner button is clipped to a circle and filled with white at 0.22 alpha.
                    Modifier clipped = ClipKt.clip(ih3.k(modifier23, 30.0f), RoundedCornerShapeKt.getCircleShape());
                    long white = of0.e;
                    Modifier background = ai2.r(clipped, ColorValue.withAlpha(0.22f, white), RectangleShapeKt.getRectangleShape());
                    // changedInstance is called before rememberedValue and uses a slot of its own.
                    // If the callback is a different instance from the last composition, a new
                    // ClickAction is stored. Otherwise the stored action is reused, so the
                    // clickable modifier keeps receiving the same object.
                    boolean changedCallback = composer.changedInstance(callback);
                    Object valueRememberedValue = composer.rememberedValue();
                    if (changedCallback || valueRememberedValue == emptyMarker) {
                        valueRememberedValue = new ClickAction(1, callback, false);
                        composer.updateRememberedValue(valueRememberedValue);
                    }
                    // The clickable modifier is built from the remembered action, not the raw
                    // callback, so it only changes when the callback instance changes.
                    Modifier clickable = ql1.z(15, (Function0) valueRememberedValue, background, null, false);
                    MeasurePolicy policy2 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    int keyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentLayer2 = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier2 = ComposedModifierKt.materializeModifier(composer, clickable);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    re4.k(composer, setMeasurePolicy, policy2);
                    re4.k(composer, setLocalMap, currentLayer2);
                    re4.g(composer, keyHash2, setKeyHash);
                    re4.k(composer, setModifier, materializedModifier2);
                    // The close icon is drawn in white with a Chinese content description meaning
                    // close. It is the only child of the inner box.
                    pl1.a(ComposeIcons.closeIcon(), "关闭", ih3.k(modifier23, 18.0f), white, composer, 3504);
                    // The two endNode calls close the inner button box and then the outer box,
                    // matching the two startReusableNode calls in reverse order.
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // The flags are unboxed only as a type check and the value is discarded. A second
            // argument that is not a Number throws ClassCastException before anything is drawn.
            case 1:
                ((Number) obj2).intValue();
                // The callee receives RecomposeScopeImplKt.updateChangedFlags(7) rather than the incoming flags.
                // Cases 8, 12 and the default pass changedFlags(1) instead.
                CameraFlowScreens.showAnalyzingPanel(callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(7));
                return unit;
            case 2:
                ((Number) obj2).intValue();
                // Same shape as case 1: the incoming flags are checked, then AdjustmentSheet
                // receives the callback, the composer and the derived flags.
                PhotoAdjustPanel.AdjustmentSheet(callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(7));
                return unit;
            // Cases 3, 9, 10, 11, 13 and 14 differ only in the slot content passed to
            // renderStyledBoxWithDefaults. Each keeps its own skip check, so a skipped
            // recomposition leaves the styled box untouched.
            case 3: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The null and false arguments stand in for the optional parameters, and the
                    // last two integers are fixed constants. Here the slot content is the dialog
                    // button content.
                    MediaUtils.renderStyledBoxWithDefaults(this.callback, null, false, null, null, null, SlotButtons.dialogButtonContent, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4:
                ((Number) obj2).intValue();
                // Delegates the share preview sheet with the callback and the same derived flags
                // as cases 1 and 2.
                ShareComponentsKt.SharePreviewSheet(callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(7));
                return unit;
            // Style picker: a column holding a header row, a spacer and a horizontally scrolling
            // row with one item per style.
            case 5: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Modifier padding2 = f9.W(0.0f, 10.0f, 0.0f, 14.0f, 5, modifier23);
                    // The outer column stacks its children from the top and aligns them to the
                    // start edge.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentLayer = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, padding2);
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    re4.k(composer, setMeasurePolicy, columnPolicy);
                    Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    re4.k(composer, setLocalMap, currentLayer);
                    Integer keyHashValue = keyHash;
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    re4.g(composer, keyHashValue, setKeyHash);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    re4.k(composer, setModifier, materializedModifier);
                    // The header row spans the full width and centers its children vertically.
                    Modifier headerModifier = f9.U(SizeKt.fillMaxWidth(modifier23, 1.0f), 16.0f, 0.0f, 2);
                    MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
                    int keyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentLayer2 = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier2 = ComposedModifierKt.materializeModifier(composer, headerModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    re4.k(composer, setMeasurePolicy, headerPolicy);
                    re4.k(composer, setLocalMap, currentLayer2);
                    re4.g(composer, keyHash2, setKeyHash);
                    re4.k(composer, setModifier, materializedModifier2);
                    long white = of0.e;
                    // Title text in white at 16 sp with medium weight.
                    tu3.b("插画风格", null, white, TextUnitKt.getSp(16), FontWeight.Companion.getMedium(), 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
                    // A weight-1 spacer with fill takes all the space left in the row, pushing the
                    // quota text and image button to the end.
                    SpacerKt.Spacer(new LayoutWeightElement(1.0f, true), composer, 0);
                    // Both branches open a replace group with distinct keys and share the
                    // endReplaceGroup below. When isKnown flips, the old group is replaced rather
                    // than matched against the other branch's slots.
                    if (DailyQuota2.isKnown()) {
                        composer.startReplaceGroup(-285350844);
                        // For example, 3 remaining uses and 40 credits give the text 今日剩余 3 次 · 积分
                        // 40.
                        String quotaText = "今日剩余 " + DailyQuota2.getRemaining() + " 次 · 积分 " + DailyQuota2.credits.getIntValue();
                        // The quota text uses white at 0.6 alpha and 12 sp, so it is dimmer and
                        // smaller than the title.
                        long dimmedColor = ColorValue.withAlpha(0.6f, white);
                        long quotaTextSize = TextUnitKt.getSp(12);
                        tu3.b(quotaText, f9.W(0.0f, 0.0f, 10.0f, 0.0f, 11, modifier23), dimmedColor, quotaTextSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 25008, 0, 262120);
                    } else {
                        composer.startReplaceGroup(-289073510);
                    }
                    composer.endReplaceGroup();
                    // Neither read checks a key. The RunnerConfig and the RememberHolder are
                    // therefore created on first composition and reused while this slot position
                    // lives. The two reads must stay in this order because slots are matched by
                    // position.
                    Object valueRememberedValue2 = composer.rememberedValue();
                    if (valueRememberedValue2 == emptyMarker) {
                        valueRememberedValue2 = new RunnerConfig(28);
                        composer.updateRememberedValue(valueRememberedValue2);
                    }
                    // The first remembered object is cast to Function0 and passed to
                    // imagePlaceholder.
                    Function0 onImageClick = (Function0) valueRememberedValue2;
                    Object valueRememberedValue3 = composer.rememberedValue();
                    if (valueRememberedValue3 == emptyMarker) {
                        valueRememberedValue3 = new RememberHolder(27);
                        composer.updateRememberedValue(valueRememberedValue3);
                    }
                    // The second remembered object is cast to Function1 and given to the semantics
                    // modifier. The modifier chain then clips to a circle and fills with white at
                    // 0.12 alpha.
                    Modifier imageModifier = ai2.r(ClipKt.clip(ih3.k(SemanticsModifierKt.semantics(modifier23, false, (Function1) valueRememberedValue3), 30.0f), RoundedCornerShapeKt.getCircleShape()), ColorValue.withAlpha(0.12f, white), RectangleShapeKt.getRectangleShape());
                    ActionIcons.imagePlaceholder(1572870, StyleCards.helpButtonContent, composer, onImageClick, null, imageModifier, null, false);
                    // Closes the header row node.
                    composer.endNode();
                    SpacerKt.Spacer(ih3.f(modifier23, 12.0f), composer, 6);
                    // The scroll state is remembered, so the horizontal offset of the style row
                    // survives recomposition of this slot.
                    Modifier listModifier = f9.U(ScrollKt.horizontalScroll(SizeKt.fillMaxWidth(modifier23, 1.0f), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), 12.0f, 0.0f, 2);
                    // Style items align to the top of the row.
                    MeasurePolicy listPolicy = RowKt.rowMeasurePolicy(fi.a(12.0f), Alignment.Companion.getTop(), composer, 6);
                    int keyHash3 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentLayer3 = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier3 = ComposedModifierKt.materializeModifier(composer, listModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    re4.k(composer, setMeasurePolicy, listPolicy);
                    re4.k(composer, setLocalMap, currentLayer3);
                    re4.g(composer, keyHash3, setKeyHash);
                    re4.k(composer, setModifier, materializedModifier3);
                    // The loop sits inside a replace group with a fixed key, so a change in the
                    // number of styles only affects the slots inside this group.
                    composer.startReplaceGroup(1123252158);
                    // Walks FeatureFlags.styles in list order and passes the shared callback to
                    // each item. An empty list leaves the row without children, and an element
                    // that is not a Style throws ClassCastException when it is read.
                    for (Style style : (List<Style>) FeatureFlags.styles) {
                        StyleCards.styleItem(style, callback, composer, 0);
                    }
                    composer.endReplaceGroup();
                    // Closes the style row node, then the outer column node.
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6:
                ((Number) obj2).intValue();
                // Delegates the points package screen with the same derived flags as cases 1, 2
                // and 4.
                PointsPluginPanel.PointsPackageScreen(callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(7));
                return unit;
            case 7:
                ((Number) obj2).intValue();
                // Delegates the membership content in the same way as case 6.
                MembershipScreen.membershipContent(callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(7));
                return unit;
            case 8:
                ((Number) obj2).intValue();
                // OnboardingScreen receives the callback first and the composer second, the same
                // order every delegated screen uses.
                OnboardingScreens.OnboardingScreen(callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 9: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Left-button content. Cases 10 and 11 render the center and right contents
                    // through the same call.
                    MediaUtils.renderStyledBoxWithDefaults(this.callback, null, false, null, null, null, SlotButtons.leftButtonContent, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    MediaUtils.renderStyledBoxWithDefaults(this.callback, null, false, null, null, null, SlotButtons.centerButtonContent, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    MediaUtils.renderStyledBoxWithDefaults(this.callback, null, false, null, null, null, SlotButtons.rightButtonContent, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12:
                ((Number) obj2).intValue();
                // Delegates MeterScreens.show with the same derived flags as case 8.
                MeterScreens.show(callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 13: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Back-button content. Case 14 renders the next-button content the same way.
                    MediaUtils.renderStyledBoxWithDefaults(this.callback, null, false, null, null, null, SlotButtons.backButtonContent, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    MediaUtils.renderStyledBoxWithDefaults(this.callback, null, false, null, null, null, SlotButtons.nextButtonContent, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Tips dialog: a column with a brush background, a circular icon, a title, a subtitle,
            // a vertically scrolling list of feature entries and a confirm button at the bottom.
            case 15: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The dialog takes the full width and 72 percent of the available height. It
                    // is clipped by the shape from v73.b(28.0f), which is passed again with the
                    // accent border color below.
                    Modifier dialogShape = ClipKt.clip(SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(modifier23, 1.0f), 0.72f), v73.b(28.0f));
                    Color[] dialogColors = new Color[2];
                    // The two color stops for the dialog background come from fixed ARGB longs.
                    // They are collected into a list and turned into the brush used by background.
                    long dialogTopColor = ColorKt.Color(4064952887L);
                    dialogColors[0] = (Color) of0.a(dialogTopColor);
                    long dialogBottomColor = ColorKt.Color(4063374114L);
                    dialogColors[1] = (Color) of0.a(dialogBottomColor);
                    Modifier dialogBackground = BackgroundKt.background(dialogShape, u74.H(CollectionsKt.listOf(dialogColors), 0.0f, 0.0f, 14), RectangleShapeKt.getRectangleShape(), 1.0f);
                    long accent = ThemeColors.accent;
                    Modifier dialogModifier = f9.T(fu1.j(1.0f, ColorValue.withAlpha(0.35f, accent), dialogBackground, v73.b(28.0f)), 18.0f, 24.0f);
                    // Children stack from the top and are centered horizontally.
                    MeasurePolicy dialogPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getCenterHorizontally(), composer, 48);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentLayer = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, dialogModifier);
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    re4.k(composer, setMeasurePolicy, dialogPolicy);
                    Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    re4.k(composer, setLocalMap, currentLayer);
                    Integer keyHashValue = keyHash;
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    re4.g(composer, keyHashValue, setKeyHash);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    re4.k(composer, setModifier, materializedModifier);
                    // The icon circle's brush runs from the accent color to a fixed ARGB color.
                    Modifier iconCircle = ClipKt.clip(ih3.k(modifier23, 56.0f), RoundedCornerShapeKt.getCircleShape());
                    Color[] iconColors = new Color[2];
                    iconColors[0] = (Color) of0.a(accent);
                    long iconEndColor = ColorKt.Color(4290349642L);
                    iconColors[1] = (Color) of0.a(iconEndColor);
                    Modifier iconBackground = BackgroundKt.background(iconCircle, u74.H(CollectionsKt.listOf(iconColors), 0.0f, 0.0f, 14), RectangleShapeKt.getRectangleShape(), 1.0f);
                    // The center alignment is kept in bias and reused for the confirm button box
                    // further down.
                    Alignment bias = Alignment.Companion.getCenter();
                    MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(bias, false);
                    int keyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentLayer2 = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier2 = ComposedModifierKt.materializeModifier(composer, iconBackground);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    re4.k(composer, setMeasurePolicy, policy);
                    re4.k(composer, setLocalMap, currentLayer2);
                    re4.g(composer, keyHash2, setKeyHash);
                    re4.k(composer, setModifier, materializedModifier2);
                    ImageVector tipsIcon = IconCatalog.tipsIcon();
                    long white = of0.e;
                    // The tips icon is drawn in white with a null content description inside the
                    // circle box.
                    pl1.a(tipsIcon, null, ih3.k(modifier23, 26.0f), white, composer, 3504);
                    composer.endNode();
                    // Spacer sizes set the vertical rhythm between icon, title, subtitle and list:
                    // 14 after the icon, 4 after the title, 18 after the subtitle.
                    SpacerKt.Spacer(ih3.f(modifier23, 14.0f), composer, 6);
                    // Title at 20 sp in bold.
                    tu3.b("使用提示", null, white, TextUnitKt.getSp(20), FontWeight.Companion.getBold(), 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
                    SpacerKt.Spacer(ih3.f(modifier23, 4.0f), composer, 0);
                    // Subtitle in white at 0.75 alpha and 14 sp, without an explicit weight.
                    tu3.b("更快上手 AI 相机", null, ColorValue.withAlpha(0.75f, white), TextUnitKt.getSp(14), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122);
                    SpacerKt.Spacer(ih3.f(modifier23, 18.0f), composer, 0);
                    // The list takes weight 1 with fill, so it gets the height left after the
                    // header and the button, and it scrolls vertically when its entries overflow.
                    Modifier listModifier = ScrollKt.verticalScroll(SizeKt.fillMaxWidth(new LayoutWeightElement(1.0f, true), 1.0f), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                    // List entries align to the start edge.
                    MeasurePolicy listPolicy = ColumnKt.columnMeasurePolicy(fi.a(10.0f), Alignment.Companion.getStart(), composer, 6);
                    int keyHash3 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentLayer3 = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier3 = ComposedModifierKt.materializeModifier(composer, listModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    re4.k(composer, setMeasurePolicy, listPolicy);
                    re4.k(composer, setLocalMap, currentLayer3);
                    re4.g(composer, keyHash3, setKeyHash);
                    re4.k(composer, setModifier, materializedModifier3);
                    // Each entry passes an icon, a title and a description to showItem. The call
                    // order is the display order.
                    FeatureSections.showItem(ActionIcons.paletteIcon(), "调色盘", "长按按钮可一键取消调色", composer, 432);
                    FeatureSections.showItem(LayoutModifier.filterIcon(), "调色盘与滤镜", "两者互斥：使用其一会自动取消另一个", composer, 432);
                    FeatureSections.showItem(NodeUpdater.focusIcon(), "点按对焦・调曝光", "在取景画面上点一下即可对焦；对焦框旁会出现一个小太阳，点它两下，就能用手指上下拖动调节画面明暗（往上更亮、往下更暗）", composer, 432);
                    // The entries whose icons may be built here sit in replace groups with fixed
                    // keys, separate from the plain entries above.
                    composer.startReplaceGroup(411834695);
                    // Builds the icon once and caches it in a static field.
                    ImageVector centerFocusIcon = ComposeIcons.centerFocusWeak;
                    if (centerFocusIcon == null) {
                        // The icon uses a 24 by 24 viewport and a solid fill brush. Its path is
                        // made of several closed subpaths.
                        ImageVector.Builder iconBuilder = ImageVectorBuilder.create("Filled.CenterFocusWeak", 24.0f, 24.0f, 24.0f, 24.0f, false);
                        int fillType = on1.defaultFillType();
                        SolidColor solidColor = dk3.a(of0.b);
                        PathBuilder pathBuilder = new PathBuilder();
                        pathBuilder.moveTo(5.0f, 15.0f);
                        pathBuilder.lineTo(3.0f, 15.0f);
                        pathBuilder.verticalLineToRelative(4.0f);
                        pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.horizontalLineToRelative(4.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.lineTo(5.0f, 19.0f);
                        pathBuilder.verticalLineToRelative(-4.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(5.0f, 5.0f);
                        pathBuilder.horizontalLineToRelative(4.0f);
                        pathBuilder.lineTo(9.0f, 3.0f);
                        pathBuilder.lineTo(5.0f, 3.0f);
                        pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder.verticalLineToRelative(4.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.lineTo(5.0f, 5.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(19.0f, 3.0f);
                        pathBuilder.horizontalLineToRelative(-4.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.horizontalLineToRelative(4.0f);
                        pathBuilder.verticalLineToRelative(4.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.lineTo(21.0f, 5.0f);
                        pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(19.0f, 19.0f);
                        pathBuilder.horizontalLineToRelative(-4.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.horizontalLineToRelative(4.0f);
                        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.verticalLineToRelative(-4.0f);
                        pathBuilder.horizontalLineToRelative(-2.0f);
                        pathBuilder.verticalLineToRelative(4.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(12.0f, 8.0f);
                        pathBuilder.curveToRelative(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f);
                        pathBuilder.reflectiveCurveToRelative(1.79f, 4.0f, 4.0f, 4.0f);
                        pathBuilder.reflectiveCurveToRelative(4.0f, -1.79f, 4.0f, -4.0f);
                        pathBuilder.reflectiveCurveToRelative(-1.79f, -4.0f, -4.0f, -4.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(12.0f, 14.0f);
                        pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
                        pathBuilder.reflectiveCurveToRelative(0.9f, -2.0f, 2.0f, -2.0f);
                        pathBuilder.reflectiveCurveToRelative(2.0f, 0.9f, 2.0f, 2.0f);
                        pathBuilder.reflectiveCurveToRelative(-0.9f, 2.0f, -2.0f, 2.0f);
                        pathBuilder.close();
                        on1.a(iconBuilder, pathBuilder.getNodes(), 0, solidColor);
                        centerFocusIcon = iconBuilder.build();
                        ComposeIcons.centerFocusWeak = centerFocusIcon;
                    }
                    // This entry and the manual subject entry below share the replace group opened
                    // before the icon check.
                    FeatureSections.showItem(centerFocusIcon, "AI 辅助", "底部「AI 辅助」按钮：AI 自动识别主体，跟着目标圆圈移动手机完成构图，自动选区放大并轻量美颜", composer, 432);
                    FeatureSections.showItem(HandIcons.pointerIcon(), "手动选主体", "AI 框错了？识别中点预览下方的「手动选主体」，再在画面上点一下你要突出的人或物，目标圆圈就按你指的来", composer, 432);
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(412720613);
                    // Builds the icon once and caches it in a static field.
                    ImageVector emojiIcon = ComposeIcons.emojiEmotions;
                    if (emojiIcon == null) {
                        // Built the same way as the focus icon: a 24 by 24 viewport, a solid brush
                        // and several closed subpaths.
                        ImageVector.Builder iconBuilder2 = ImageVectorBuilder.create("Filled.EmojiEmotions", 24.0f, 24.0f, 24.0f, 24.0f, false);
                        int fillType2 = on1.defaultFillType();
                        SolidColor solidColor2 = dk3.a(of0.b);
                        PathBuilder pathBuilderD = new PathBuilder().moveTo(11.99f, 2.0f);
                        pathBuilderD.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        pathBuilderD.curveToRelative(0.0f, 5.52f, 4.47f, 10.0f, 9.99f, 10.0f);
                        pathBuilderD.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                        pathBuilderD.curveTo(22.0f, 6.48f, 17.52f, 2.0f, 11.99f, 2.0f);
                        pathBuilderD.close();
                        pathBuilderD.moveTo(8.5f, 8.0f);
                        pathBuilderD.curveTo(9.33f, 8.0f, 10.0f, 8.67f, 10.0f, 9.5f);
                        pathBuilderD.reflectiveCurveTo(9.33f, 11.0f, 8.5f, 11.0f);
                        pathBuilderD.reflectiveCurveTo(7.0f, 10.33f, 7.0f, 9.5f);
                        pathBuilderD.reflectiveCurveTo(7.67f, 8.0f, 8.5f, 8.0f);
                        pathBuilderD.close();
                        pathBuilderD.moveTo(12.0f, 18.0f);
                        pathBuilderD.curveToRelative(-2.28f, 0.0f, -4.22f, -1.66f, -5.0f, -4.0f);
                        pathBuilderD.horizontalLineToRelative(10.0f);
                        pathBuilderD.curveTo(16.22f, 16.34f, 14.28f, 18.0f, 12.0f, 18.0f);
                        pathBuilderD.close();
                        pathBuilderD.moveTo(15.5f, 11.0f);
                        pathBuilderD.curveToRelative(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f);
                        pathBuilderD.reflectiveCurveTo(14.67f, 8.0f, 15.5f, 8.0f);
                        pathBuilderD.reflectiveCurveTo(17.0f, 8.67f, 17.0f, 9.5f);
                        pathBuilderD.reflectiveCurveTo(16.33f, 11.0f, 15.5f, 11.0f);
                        pathBuilderD.close();
                        on1.a(iconBuilder2, pathBuilderD.getNodes(), 0, solidColor2);
                        emojiIcon = iconBuilder2.build();
                        ComposeIcons.emojiEmotions = emojiIcon;
                    }
                    // Uses the cached or freshly built emoji icon.
                    FeatureSections.showItem(emojiIcon, "AI 摄影师", "预览右下角的笑脸：说出你想拍的感觉，AI 定制拍摄方案并分步引导你完成拍摄", composer, 432);
                    // The last entry in the list; its icon comes from ActionIcons and needs no
                    // local caching.
                    FeatureSections.showItem(ActionIcons.captionIcon(), "朋友圈文案", "需要自动文案时，可在设置里打开", composer, 432);
                    // Closes the second replace group of icon entries.
                    composer.endReplaceGroup();
                    // Closes the scrolling list node.
                    composer.endNode();
                    SpacerKt.Spacer(ih3.f(modifier23, 16.0f), composer, 6);
                    // The confirm button spans the full width, is clipped to a pill shape, and
                    // uses a brush running from the accent color to a fixed ARGB color.
                    Modifier buttonShape = ClipKt.clip(SizeKt.fillMaxWidth(modifier23, 1.0f), RoundedCornerShapeKt.getCircleShape());
                    Color[] buttonColors = new Color[2];
                    buttonColors[0] = (Color) of0.a(accent);
                    long buttonEndColor = ColorKt.Color(4293508482L);
                    buttonColors[1] = (Color) of0.a(buttonEndColor);
                    Modifier buttonBackground = BackgroundKt.background(buttonShape, u74.H(CollectionsKt.listOf(buttonColors), 0.0f, 0.0f, 14), RectangleShapeKt.getRectangleShape(), 1.0f);
                    // When the slot is empty, an interaction source is obtained from dc0.c.
                    // Otherwise the stored source is reused.
                    Object valueRememberedValue4 = composer.rememberedValue();
                    MutableInteractionSource interaction = (MutableInteractionSource) (valueRememberedValue4 == emptyMarker ? dc0.c(composer) : valueRememberedValue4);
                    // As in case 0, the click action is rebuilt only when the callback instance
                    // changes. This pair of slots follows the interaction slot, so all three reads
                    // must keep this order.
                    boolean changedCallback2 = composer.changedInstance(callback);
                    Object valueRememberedValue5 = composer.rememberedValue();
                    if (changedCallback2 || valueRememberedValue5 == emptyMarker) {
                        valueRememberedValue5 = new ClickAction(callback, 17);
                        composer.updateRememberedValue(valueRememberedValue5);
                    }
                    Modifier buttonModifier = f9.U(ql1.y(buttonBackground, interaction, null, false, null, (Function0) valueRememberedValue5, 28), 0.0f, 13.0f, 1);
                    // The button box reuses the center alignment kept in bias.
                    MeasurePolicy policy2 = BoxKt.maybeCachedBoxMeasurePolicy(bias, false);
                    int keyHash4 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentLayer4 = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier4 = ComposedModifierKt.materializeModifier(composer, buttonModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    re4.k(composer, setMeasurePolicy, policy2);
                    re4.k(composer, setLocalMap, currentLayer4);
                    re4.g(composer, keyHash4, setKeyHash);
                    re4.k(composer, setModifier, materializedModifier4);
                    // Button label in ThemeColors.onAccent at 16 sp with medium weight.
                    tu3.b("知道了", null, ThemeColors.onAccent, TextUnitKt.getSp(16), FontWeight.Companion.getMedium(), 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
                    composer.endNode();
                    // Closes the button box node, then the dialog column node.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default:
                ((Number) obj2).intValue();
                // The default branch uses the same unboxing check as the delegating cases and
                // hands the callback to showSection.
                FeatureSections.showSection(callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
        }
    }
}
