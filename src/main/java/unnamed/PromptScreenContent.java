/*
 * Renders one of three Compose content blocks as a Function3 content lambda. The constructor that
 * is used fixes kind, and invoke switches on it and casts the shared fields to the types that kind
 * needs. Kinds 0 and 2 wrap CameraOverlays.VipPaletteScreen, with actions cached in composer
 * slots. Kind 1 builds a full prompt sheet: a header row with a badge, a title and a close box, a
 * subtitle, and then a scrolling column. That column holds a portrait-only notice, a text input
 * bound to state with a length counter, an inspiration area and a submit button. Each layout node
 * is emitted with the same start, create-or-reuse, set-properties and end sequence.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import java.util.List;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class PromptScreenContent implements Function3 {
    // Selects which of the three content blocks d() renders.
    public final int kind;

    /**
     * Added to a fixed bottom amount in every kind: plus 8 in kind 0, plus 24 in kind 1 and plus
     * 16 in kind 2. For example, 20 becomes 28, 44 or 36, passed as the fourth value to f9.W.
     */
    public final float bottomPadding;

    /**
     * Holds a ld2 for kind 0 and kind 2, and an Function1 (submit handler) for kind 1.
     */
    public final Object callback;

    /**
     * Holds a ld2 for kind 0, a Function0 (close handler) for kind 1, and an Function1 (confirm handler) for
     * kind 2.
     */
    public final Object onChange;

    /**
     * Kind 1 casts its value to String and calls length() and trim() on it, so there it must hold
     * a non-null String. Kinds 0 and 2 only hand the MutableState itself to the actions they
     * build.
     */
    public final MutableState state;

    /**
     * Kind 1 constructor: the submit handler goes to callback and the close handler to onChange.
     * This overload and the kind 2 one differ only in the third parameter type, so passing a
     * Function0 there selects this one.
     */
    public PromptScreenContent(float bottomPadding, Function1 function1, Function0 function0, MutableState mutableState) {
        this.kind = 1;
        this.bottomPadding = bottomPadding;
        this.callback = function1;
        this.onChange = function0;
        this.state = mutableState;
    }

    /**
     * Kind 0 constructor: the first MutableState goes to state, the second to callback and the
     * third to onChange. invoke pairs them in that order, first with second and then second with
     * third.
     */
    public PromptScreenContent(float bottomPadding, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.kind = 0;
        this.bottomPadding = bottomPadding;
        this.state = mutableState;
        this.callback = mutableState2;
        this.onChange = mutableState3;
    }

    /**
     * Kind 2 constructor: unlike kind 1, the Function1 goes to onChange and the second
     * MutableState to callback. invoke therefore reads onChange as the confirm handler and
     * callback as the dismiss state.
     */
    public PromptScreenContent(float bottomPadding, Function1 function1, MutableState mutableState, MutableState mutableState2) {
        this.kind = 2;
        this.bottomPadding = bottomPadding;
        this.onChange = function1;
        this.state = mutableState;
        this.callback = mutableState2;
    }

    /**
     * scopeArg is never read, and composerArg must be the active Composer. flagsArg is read only
     * by kind 1, as an Integer. Every path returns Unit.INSTANCE, and kinds 0 and 2 compose
     * without any skip check.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Modifier modifier = Modifier.Companion;
        // Composer.Empty marks a remembered slot that has never been written. Each rememberedValue
        // call reads the next slot in call order, so the order of remember calls in a branch must
        // stay fixed across recompositions. Otherwise a cached action would be read back as a
        // different one.
        Object empty = Composer.Companion.getEmpty();
        float bottomPadding = this.bottomPadding;
        MutableState state = this.state;
        Object onChange = this.onChange;
        Object callback = this.callback;
        // Any kind other than 0 and 1 takes the default branch; the constructors only ever set 0,
        // 1 or 2.
        switch (kind) {
            case 0:
                MutableState state2 = (MutableState) callback;
                MutableState state3 = (MutableState) onChange;
                Composer composer = (Composer) composerArg;
                // Both kind 0 actions are remembered without keys. Each is built on the first
                // composition of its slot and reused afterwards, even if a later
                // PromptScreenContent carries different MutableState objects.
                Object firstAction = composer.rememberedValue();
                if (firstAction == empty) {
                    firstAction = new StateUpdateAction2(state, state2, 5);
                    composer.updateRememberedValue(firstAction);
                }
                Function0 function0 = (Function0) firstAction;
                Modifier paddedModifier = f9.W(0.0f, 0.0f, 0.0f, bottomPadding + 8.0f, 7, f9.U(SizeKt.fillMaxWidth(modifier, 1.0f), 12.0f, 0.0f, 2));
                Object secondAction = composer.rememberedValue();
                if (secondAction == empty) {
                    secondAction = new StateUpdateAction2(state2, state3, 6);
                    composer.updateRememberedValue(secondAction);
                }
                // Kind 0 emits no node of its own; the padded modifier is handed straight to
                // VipPaletteScreen.
                CameraOverlays.VipPaletteScreen(function0, paddedModifier, (Function0) secondAction, composer, 390, 0);
                return unit;
            case 1:
                Function1 onSubmit = (Function1) callback;
                Function0 onClose = (Function0) onChange;
                Composer composer2 = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                // Skip check: (flags & 17) != 16 is false only when bit 4 is set and bit 0 is
                // clear. For example, flags 16 gives false, while flags 17 and flags 0 give true.
                // When shouldExecute returns false, the whole sheet is skipped through
                // skipToGroupEnd and nothing is emitted.
                if (composer2.shouldExecute((flags & 17) != 16, flags & 1)) {
                    // Reading LocalConfiguration makes this block recompose when the configuration
                    // changes. 85 percent of screenHeightDp is passed to ih3.h; an 800 dp tall
                    // screen gives 680.
                    Modifier sheetModifier = ih3.h(SizeKt.fillMaxWidth(modifier, 1.0f), 0.0f, ((Configuration) composer2.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenHeightDp * 0.85f, 1);
                    long surfaceColor = FilterPresets.colorSurface;
                    long onSurfaceColor = FilterPresets.colorOnSurface;
                    // The sheet background is a two-stop brush from colorSurface to
                    // colorOnSurface, with the shape from v73.c(24, 24). The f9.U and f9.W calls
                    // then take 18 and bottomPadding + 24.
                    Modifier sheetPadded = f9.W(0.0f, 16.0f, 0.0f, bottomPadding + 24.0f, 5, f9.U(BackgroundKt.background(sheetModifier, u74.H((List) CollectionsKt.listOf(of0.a(surfaceColor), of0.a(onSurfaceColor)), 0.0f, 0.0f, 14), v73.c(24.0f, 24.0f), 1.0f), 18.0f, 0.0f, 2));
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer2, 0);
                    // Node emission pattern used for every layout in this branch. First the
                    // composite key hash, the current locals and the materialized modifier are
                    // captured. Then startReusableNode either creates a fresh node while inserting
                    // or reuses the existing one. The four setters push the measure policy,
                    // locals, key hash and modifier, and a matching endNode closes the node. Every
                    // start needs exactly one end, or the node tree goes out of balance.
                    int hash1 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap localMap1 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized1 = ComposedModifierKt.materializeModifier(composer2, sheetPadded);
                    ComposeUiNode.Companion.getClass();
                    // Fetched once and reused as the factory for every node in this branch.
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    re4.k(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                    re4.k(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap1);
                    re4.g(composer2, Integer.valueOf(hash1), ComposeUiNode.Companion.getSetCompositeKeyHash());
                    re4.k(composer2, ComposeUiNode.Companion.getSetModifier(), materialized1);
                    Context context = (Context) composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    boolean contextChanged = composer2.changed(context);
                    Object effect = composer2.rememberedValue();
                    // The effect lambda is rebuilt when the LocalContext instance changes or when
                    // the slot is still empty. Because LaunchedEffect is keyed on Unit, it starts
                    // once when this block enters composition and is cancelled when the block
                    // leaves. A rebuilt lambda does not restart a coroutine that is already
                    // running.
                    if (contextChanged || effect == empty) {
                        effect = new MapStartupCoroutine(context, null, 5);
                        composer2.updateRememberedValue(effect);
                    }
                    EffectsKt.LaunchedEffect(unit, (Function2) effect, composer2, 0);
                    // Header row holding the badge, the title and the close box, with its children
                    // centered vertically.
                    MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer2, 48);
                    int hash2 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap localMap2 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized2 = ComposedModifierKt.materializeModifier(composer2, modifier);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    re4.k(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), headerPolicy);
                    re4.k(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap2);
                    re4.g(composer2, hash2, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    re4.k(composer2, ComposeUiNode.Companion.getSetModifier(), materialized2);
                    // Badge: 28 is passed to ih3.k, the result is clipped to a circle and filled
                    // with a gradient from colorError to colorOutline. The centered box holds the
                    // e52.s() icon drawn in of0.e.
                    Modifier iconShape = ClipKt.clip(ih3.k(modifier, 28.0f), RoundedCornerShapeKt.getCircleShape());
                    Object[] iconColors = new Object[2];
                    iconColors[0] = of0.a(FilterPresets.colorError);
                    iconColors[1] = of0.a(FilterPresets.colorOutline);
                    Modifier iconBackground = BackgroundKt.background(iconShape, u74.G((List) CollectionsKt.listOf(iconColors), 0L, 0L, 14), RectangleShapeKt.getRectangleShape(), 1.0f);
                    MeasurePolicy iconBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    int hash3 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap localMap3 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized3 = ComposedModifierKt.materializeModifier(composer2, iconBackground);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    re4.k(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), iconBoxPolicy);
                    re4.k(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap3);
                    re4.g(composer2, hash3, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    re4.k(composer2, ComposeUiNode.Companion.getSetModifier(), materialized3);
                    pl1.a(e52.s(), null, ih3.k(modifier, 17.0f), of0.e, composer2, 3504, 0);
                    composer2.endNode();
                    i23.a(composer2, ih3.o(modifier, 9.0f));
                    Object defaultStyle = TextStyle.Companion.getDefault();
                    Object[] colors = new Object[2];
                    colors[0] = of0.a(ColorKt.Color(4291396142L));
                    colors[1] = of0.a(ColorKt.Color(4287257118L));
                    Brush gradient = u74.G((List) CollectionsKt.listOf(colors), 0L, 0L, 14);
                    // Title style: 26 sp, black weight and 0.5 sp letter spacing. The text is
                    // painted with a brush between two fixed ARGB colors rather than a single
                    // color.
                    long titleSize = TextUnitKt.getSp(26);
                    FontWeight weight2 = FontWeight.Companion.getBlack();
                    long letterSpacing = TextUnitKt.getSp(0.5);
                    TextStyle titleStyle = nv3.a(gradient, titleSize, weight2, null, letterSpacing, 33554162);
                    tu3.b("AI 摄影师", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer2, 6, 12582912, 131070);
                    i23.a(composer2, new LayoutWeightElement(1.0f, true));
                    Modifier closeShape = ClipKt.clip(ih3.k(modifier, 30.0f), RoundedCornerShapeKt.getCircleShape());
                    long closeColor = of0.c(0.07f, FilterPresets.colorPrimary);
                    Shape shape2 = RectangleShapeKt.getRectangleShape();
                    Modifier closeBackground = ai2.r(closeShape, closeColor, shape2);
                    // changedInstance compares by identity, so the close click is rebuilt whenever
                    // a different onClose instance arrives. The cached click therefore always
                    // wraps the latest handler.
                    boolean closeChanged = composer2.changedInstance(onClose);
                    Object closeClick = composer2.rememberedValue();
                    if (closeChanged || closeClick == empty) {
                        closeClick = new ClickAction(25, onClose, false);
                        composer2.updateRememberedValue(closeClick);
                    }
                    Modifier closeClickable = ql1.z(15, (Function0) closeClick, closeBackground, null, false);
                    MeasurePolicy closeBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    int hash4 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap localMap4 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized4 = ComposedModifierKt.materializeModifier(composer2, closeClickable);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    re4.k(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), closeBoxPolicy);
                    re4.k(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap4);
                    re4.g(composer2, hash4, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    re4.k(composer2, ComposeUiNode.Companion.getSetModifier(), materialized4);
                    // The close icon comes from qv.s(), with 16 passed to ih3.k and a tint derived
                    // from colorPrimary with 0.6.
                    pl1.a(qv.s(), null, ih3.k(modifier, 16.0f), of0.c(0.6f, FilterPresets.colorPrimary), composer2, 3504, 0);
                    composer2.endNode();
                    composer2.endNode();
                    i23.a(composer2, ih3.f(modifier, 4.0f));
                    // Subtitle under the header row, asking the user what they want to shoot, at
                    // 14 sp.
                    tu3.b("告诉 AI 你想拍什么", null, of0.c(0.6f, FilterPresets.colorPrimary), TextUnitKt.getSp(14), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 24966, 0, 262122);
                    // The scroll state is remembered starting at offset 0, so the scroll position
                    // survives recompositions. Weight 1 with fill false lets this column take up
                    // to the remaining height of the sheet without being forced to fill it.
                    Modifier scrollModifier = ScrollKt.verticalScroll(new LayoutWeightElement(1.0f, false), ScrollKt.rememberScrollState(0, composer2, 0, 1), true, null, false);
                    MeasurePolicy scrollPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer2, 0);
                    int hash5 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap localMap5 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized5 = ComposedModifierKt.materializeModifier(composer2, scrollModifier);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    re4.k(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), scrollPolicy);
                    re4.k(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap5);
                    re4.g(composer2, hash5, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    re4.k(composer2, ComposeUiNode.Companion.getSetModifier(), materialized5);
                    i23.a(composer2, ih3.f(modifier, 10.0f));
                    // Notice row: the background is clipped with v73.b(10) and tinted from a fixed
                    // color with 0.55, then f9.T(10, 8) is applied. It shows an icon and the
                    // portrait-only notice, both in the same fixed color, with the text at 11.5
                    // sp.
                    Modifier noticeBackground = ai2.r(ClipKt.clip(SizeKt.fillMaxWidth(modifier, 1.0f), v73.b(10.0f)), of0.c(0.55f, ColorKt.Color(4294961607L)), shape2);
                    Modifier noticeModifier = f9.T(noticeBackground, 10.0f, 8.0f);
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    MeasurePolicy noticePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer2, 48);
                    int hash6 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap localMap6 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized6 = ComposedModifierKt.materializeModifier(composer2, noticeModifier);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    re4.k(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), noticePolicy);
                    re4.k(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap6);
                    re4.g(composer2, hash6, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    re4.k(composer2, ComposeUiNode.Companion.getSetModifier(), materialized6);
                    pl1.a(si.s(), null, ih3.k(modifier, 14.0f), ColorKt.Color(4286274095L), composer2, 3504, 0);
                    i23.a(composer2, ih3.o(modifier, 6.0f));
                    tu3.b("仅支持人物模式：请把镜头对准人物，未检测到人物不会开始", null, ColorKt.Color(4286274095L), TextUnitKt.getSp(11.5), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 24966, 0, 262122);
                    e00.v(composer2, true, modifier, 12.0f, composer2);
                    // Input box: full width with 96 passed to ih3.f, a v73.b(14) clip, and content
                    // aligned to TopStart. The placeholder and the field therefore overlap at the
                    // top left, and the counter is placed separately through align.
                    Modifier inputBackground = ai2.r(ClipKt.clip(ih3.f(SizeKt.fillMaxWidth(modifier, 1.0f), 96.0f), v73.b(14.0f)), of0.c(0.8f, of0.e), shape2);
                    Modifier inputModifier = f9.S(inputBackground, 12.0f);
                    MeasurePolicy inputBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int hash7 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap localMap7 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized7 = ComposedModifierKt.materializeModifier(composer2, inputModifier);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    re4.k(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), inputBoxPolicy);
                    re4.k(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap7);
                    re4.g(composer2, hash7, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    re4.k(composer2, ComposeUiNode.Companion.getSetModifier(), materialized7);
                    // The placeholder shows only while the text is empty: "" shows it and "a"
                    // hides it. Each branch opens a replace group with its own key so the composer
                    // can tell the two shapes apart. The else branch opens an empty group so that
                    // endReplaceGroup always has a matching start.
                    if (((String) state.getValue()).length() == 0) {
                        composer2.startReplaceGroup(1128425991);
                        long hintColor = of0.c(0.8f, FilterPresets.colorSecondary);
                        tu3.b("比如：暖暖的阳光从左边洒过来，安静、文艺，带一点胶片感", null, hintColor, TextUnitKt.getSp(13), null, 0L, null, null, TextUnitKt.getSp(19), 0, false, 0, 0, null, composer2, 24966, 48, 260074);
                    } else {
                        composer2.startReplaceGroup(1118812209);
                    }
                    composer2.endReplaceGroup();
                    String value = (String) state.getValue();
                    TextStyle inputStyle = nv3.b(FilterPresets.colorPrimary, TextUnitKt.getSp(14), null, 0L, 0, TextUnitKt.getSp(20), 16646140);
                    Modifier fieldModifier = SizeKt.fillMaxWidth(modifier, 1.0f);
                    // Remembered without keys, so the setter is built with this state on first
                    // composition and reused afterwards. The field is given state's current value
                    // on every recomposition.
                    Object valueSetter = composer2.rememberedValue();
                    if (valueSetter == empty) {
                        valueSetter = new StateSetterAction(state, 14);
                        composer2.updateRememberedValue(valueSetter);
                    }
                    ps.a(value, (Function1) valueSetter, fieldModifier, false, inputStyle, null, null, false, 0, 0, null, null, null, null, null, composer2, 197040, 0, 65496);
                    // The counter is aligned to the bottom end of the input box and shows
                    // String.length() of the current value over 140. Length counts UTF-16 units,
                    // so 23 characters gives "23/140". This line only displays the count and does
                    // not cap the text.
                    tu3.b(((String) state.getValue()).length() + "/140", BoxScopeInstance.INSTANCE.align(modifier, Alignment.Companion.getBottomEnd()), FilterPresets.colorSecondary, TextUnitKt.getSp(10.5), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 24960, 0, 262120);
                    e00.v(composer2, true, modifier, 14.0f, composer2);
                    tu3.b("没灵感？点一下当起点（可叠加多个）", null, FilterPresets.colorSecondary, TextUnitKt.getSp(12), FontWeight.Companion.getMedium(), 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 1597830, 0, 262058);
                    i23.a(composer2, ih3.f(modifier, 8.0f));
                    Modifier chipsModifier = SizeKt.fillMaxWidth(modifier, 1.0f);
                    ComposeActionHandler horizontalAlignment = new ComposeActionHandler(1, (byte) 0);
                    Arrangement.HorizontalOrVertical horizontalArrangement = fi.a(8.0f);
                    ComposeActionHandler verticalAlignment = new ComposeActionHandler(1, (byte) 0);
                    // Inspiration area under a hint that suggestions can be tapped as a starting
                    // point and stacked. si.f gets 8.0 spacing values and a content lambda
                    // remembered under a fixed key, built from StateContentLambda over state. That
                    // key must stay the same between recompositions for the lambda to be reused.
                    si.f(chipsModifier, horizontalArrangement, fi.a(8.0f), null, 0, 0, (Function3) ComposableLambdaKt.rememberComposableLambda(-139338736, true, new StateContentLambda(state, 4), composer2, 54), composer2, 1573302, 56);
                    e00.v(composer2, true, modifier, 18.0f, composer2);
                    // z drives the button brush, the last argument of ql1.z, the label and the
                    // trailing arrow. Whitespace alone doesn't count: "   " gives false, while " a
                    // " gives true.
                    boolean z = StringsKt.trim((String) state.getValue()).toString().length() > 0;
                    Modifier buttonShape = ClipKt.clip(SizeKt.fillMaxWidth(modifier, 1.0f), RoundedCornerShapeKt.getCircleShape());
                    Brush buttonBrush;
                    if (z) {
                        buttonBrush = u74.C((List) CollectionsKt.listOf(of0.a(FilterPresets.colorError), of0.a(FilterPresets.colorOutline)), 0.0f, 0.0f, 14);
                    } else {
                        // In the disabled case both gradient stops are the same value, so the
                        // brush renders as one flat tone.
                        long disabledBase = of0.c;
                        buttonBrush = u74.C((List) CollectionsKt.listOf(of0.a(of0.c(0.3f, disabledBase)), of0.a(of0.c(0.3f, disabledBase))), 0.0f, 0.0f, 14);
                    }
                    Modifier buttonBackground = BackgroundKt.background(buttonShape, buttonBrush, RectangleShapeKt.getRectangleShape(), 1.0f);
                    // Rebuilt when a different onSubmit instance arrives. StateForwarder receives
                    // the MutableState itself rather than the string read during this composition.
                    boolean submitChanged = composer2.changedInstance(onSubmit);
                    Object submitClick = composer2.rememberedValue();
                    if (submitChanged || submitClick == empty) {
                        submitClick = new StateForwarder(onSubmit, state, 0);
                        composer2.updateRememberedValue(submitClick);
                    }
                    Modifier buttonModifier = f9.U(ql1.z(14, (Function0) submitClick, buttonBackground, null, z), 0.0f, 14.0f, 1);
                    MeasurePolicy buttonPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getCenter(), centerVertically, composer2, 54);
                    int hash8 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap localMap8 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized8 = ComposedModifierKt.materializeModifier(composer2, buttonModifier);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    re4.k(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), buttonPolicy);
                    re4.k(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap8);
                    re4.g(composer2, hash8, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    re4.k(composer2, ComposeUiNode.Companion.getSetModifier(), materialized8);
                    pl1.a(e52.s(), null, ih3.k(modifier, 14.0f), of0.e, composer2, 3504, 0);
                    i23.a(composer2, ih3.o(modifier, 7.0f));
                    tu3.b(z ? "让 AI 帮我拍" : "先告诉 AI 想拍什么", null, of0.e, TextUnitKt.getSp(14.5), FontWeight.Companion.getBold(), 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 1597824, 0, 262058);
                    // The arrow is drawn only when z is true. The two branch keys differ, so the
                    // composer treats the enabled and disabled layouts as separate groups.
                    if (z) {
                        composer2.startReplaceGroup(891321663);
                        i23.a(composer2, ih3.o(modifier, 7.0f));
                        // dp0.l is a static field. After the first build, the null check fails and
                        // the same vector is reused by every later composition.
                        ImageVector arrowIcon = dp0.l;
                        if (arrowIcon == null) {
                            // Builds and caches the filled forward-arrow vector icon.
                            ImageVector.Builder builder = ImageVectorBuilder.create("Filled.ArrowForward", 24.0f, 24.0f, 24.0f, 24.0f, false);
                            int defaultFillType = p24.a;
                            SolidColor fill = dk3.a(of0.b);
                            // The outline in the 24 by 24 viewport runs (12,4), (10.59,5.41),
                            // (16.17,11), (4,11), (4,13), (16.17,13), (10.59,18.59), (12,20),
                            // (20,12) and closes back to (12,4). The tip therefore sits at (20,12)
                            // and points right.
                            PathBuilder path = new PathBuilder();
                            path.moveTo(12.0f, 4.0f);
                            path.lineToRelative(-1.41f, 1.41f);
                            path.lineTo(16.17f, 11.0f);
                            path.horizontalLineTo(4.0f);
                            path.verticalLineToRelative(2.0f);
                            path.horizontalLineToRelative(12.17f);
                            path.lineToRelative(-5.58f, 5.59f);
                            path.lineTo(12.0f, 20.0f);
                            path.lineToRelative(8.0f, -8.0f);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.getNodes(), fill);
                            arrowIcon = builder.build();
                            dp0.l = arrowIcon;
                        }
                        pl1.a(arrowIcon, null, ih3.k(modifier, 14.0f), of0.e, composer2, 3504, 0);
                    } else {
                        composer2.startReplaceGroup(877821938);
                    }
                    composer2.endReplaceGroup();
                    // The first endNode closes the button row and the second closes a node opened
                    // earlier in this branch. Starts and ends must stay paired whenever nodes are
                    // added or removed.
                    composer2.endNode();
                    composer2.endNode();
                } else {
                    // Reached only when shouldExecute returns false; the composer keeps the
                    // previously emitted sheet unchanged.
                    composer2.skipToGroupEnd();
                }
                return unit;
            // Kind 2: a column node receives 24 from f9.U and bottomPadding + 16 from f9.W, and
            // wraps VipPaletteScreen with a confirm action and a dismiss action.
            default:
                Function1 onConfirm = (Function1) onChange;
                MutableState dismissState = (MutableState) callback;
                Composer composer3 = (Composer) composerArg;
                Modifier paddedModifier2 = f9.W(0.0f, 0.0f, 0.0f, bottomPadding + 16.0f, 7, f9.U(SizeKt.fillMaxWidth(modifier, 1.0f), 24.0f, 0.0f, 2));
                MeasurePolicy columnPolicy2 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer3, 0);
                int hash9 = Long.hashCode(composer3.getCompositeKeyHashCode());
                CompositionLocalMap localMap9 = composer3.getCurrentCompositionLocalMap();
                Modifier materialized9 = ComposedModifierKt.materializeModifier(composer3, paddedModifier2);
                ComposeUiNode.Companion.getClass();
                Function0 nodeFactory2 = ComposeUiNode.Companion.getConstructor();
                composer3.startReusableNode();
                if (composer3.getInserting()) {
                    composer3.createNode(nodeFactory2);
                } else {
                    composer3.useNode();
                }
                re4.k(composer3, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy2);
                re4.k(composer3, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap9);
                re4.g(composer3, Integer.valueOf(hash9), ComposeUiNode.Companion.getSetCompositeKeyHash());
                re4.k(composer3, ComposeUiNode.Companion.getSetModifier(), materialized9);
                // The confirm action follows the onConfirm instance through changedInstance. The
                // dismiss action is remembered without keys, built once over dismissState and then
                // reused.
                boolean confirmChanged = composer3.changedInstance(onConfirm);
                Object confirmAction = composer3.rememberedValue();
                if (confirmChanged || confirmAction == empty) {
                    confirmAction = new StateForwarder(onConfirm, state, 1);
                    composer3.updateRememberedValue(confirmAction);
                }
                Function0 function03 = (Function0) confirmAction;
                Object dismissAction = composer3.rememberedValue();
                if (dismissAction == empty) {
                    dismissAction = new DelayTask(dismissState, 19);
                    composer3.updateRememberedValue(dismissAction);
                }
                // Unlike kind 0, this call passes a null modifier, because the padding lives on
                // the enclosing column.
                CameraOverlays.VipPaletteScreen(function03, null, (Function0) dismissAction, composer3, 384, 2);
                // Closes the column opened above; without it, the caller's later nodes would be
                // nested inside it.
                composer3.endNode();
                return unit;
        }
    }
}
