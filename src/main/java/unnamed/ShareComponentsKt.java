/*
 * Builds the Jetpack Compose parts of a settings sheet. SharePreviewSheet opens the sheet,
 * remembers a CameraPrefs instance plus an overlay flag and value, and composes an adjustment
 * panel above it while the flag is true. The other composables are reusable rows placed inside it:
 * tappable setting rows, switch rows, chip groups, timer tiles, color swatches and two expandable
 * selectors whose option list animates open below a header. Every row except TimerOption gets its
 * size from rowModifier and its leading icon from IconCircle, and all of them take their colors
 * from the shared constants. Each composable skips its body when the Compose change bits mark
 * every input as unchanged, and each registers a restart lambda built from its own arguments.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.RotateKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.font.FontWeight;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the shared colors as packed Color longs and the composables as static methods whose last
 * two parameters are the Composer and the change bitmask (Divider takes them in the other order).
 */
public abstract class ShareComponentsKt {

    /**
     * Background of the whole sheet, passed to k82.a in SharePreviewSheet.
     */
    public static final long SHEET_BACKGROUND = ColorKt.Color(4294505964L);
    /**
     * Fill of the card drawn by ContentSlot; assigned from of0.e in the static block below.
     */
    public static final long CARD_BACKGROUND;
    /**
     * Title color for every row. Unselected chip labels and unselected timer labels use it at 0.7
     * alpha.
     */
    public static final long TEXT_PRIMARY;
    /**
     * Color of subtitles, section titles, the chevron icons, the "›" arrow and unselected timer
     * icons.
     */
    public static final long TEXT_SECONDARY;
    /**
     * Highlight for selected tile and swatch borders, selected chips and the switch colors of the
     * checked state. FrameStylePicker passes the same literal directly as its icon background, so
     * changing this constant alone leaves that icon unchanged.
     */
    public static final long ACCENT;

    static {
        CARD_BACKGROUND = of0.e;
        TEXT_PRIMARY = ColorKt.Color(4282004006L);
        TEXT_SECONDARY = ColorKt.Color(4288319871L);
        ACCENT = ColorKt.Color(4291403883L);
    }

    /**
     * Composes the sheet and routes onDismiss to it. onDismiss.getClass() rejects null before any
     * composition work starts. The test (changed & 3) != 2 runs the body unless the caller marks
     * onDismiss as unchanged, and bit 0 can still force a run.
     */
    public static final void SharePreviewSheet(Function0 onDismiss, Composer composer, int changed) {
        onDismiss.getClass();
        composer.startRestartGroup(1272238475);
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Compose returns remembered slots by position, so the reads here must keep the same
            // order on every pass: prefs, then the visible flag, then the overlay value.
            // Composer.Empty marks a slot that was never filled, so getInstance runs only on the
            // first composition of this sheet.
            Object prefsSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (prefsSlot == empty) {
                prefsSlot = CameraPrefs.Companion.getInstance(context);
                composer.updateRememberedValue(prefsSlot);
            }
            CameraPrefs prefs = (CameraPrefs) prefsSlot;
            SheetState sheetState = k82.f(null, composer, 6, 2);
            // Bottom padding of the navigation-bar insets. It is handed to SettingsScreen as
            // contentInsetPadding.
            float contentInsetPadding = f9.calculateBottomPadding(WindowInsetsKt.asPaddingValues(WindowInsetsHolder.Companion.current(composer, 0).getNavigationBars(), composer, 0));
            // Top padding of the status-bar insets. It goes to SheetDragHandle, so the handle area
            // takes the status-bar height into account.
            float handleInsetPadding = f9.calculateTopPadding(WindowInsetsKt.asPaddingValues(WindowInsetsHolder.Companion.current(composer, 0).getStatusBars(), composer, 0));
            Object visibleSlot = composer.rememberedValue();
            if (visibleSlot == empty) {
                // Starts as Boolean.FALSE, so no adjustment panel appears on first show. Because
                // the state object sits in a remembered slot, a value set later survives
                // recomposition.
                visibleSlot = r03.D(Boolean.FALSE);
                composer.updateRememberedValue(visibleSlot);
            }
            MutableState overlayVisible = (MutableState) visibleSlot;
            Object valueSlot = composer.rememberedValue();
            if (valueSlot == empty) {
                // Seeded from MediaUtils.sequence. SettingsScreen and the dismiss action receive
                // this same state object, which links what each of them reads and writes.
                valueSlot = r03.D(MediaUtils.sequence);
                composer.updateRememberedValue(valueSlot);
            }
            MutableState overlayValue = (MutableState) valueSlot;
            // The two startReplaceGroup keys differ, so when the flag flips Compose replaces the
            // group instead of matching one branch's slots against the other. Both branches close
            // at the single endReplaceGroup below.
            if ((Boolean) overlayVisible.getValue()) {
                composer.startReplaceGroup(-1829181494);
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == empty) {
                    // Built once and remembered. It captures the two state objects rather than
                    // their values, so it never needs rebuilding when those values change.
                    dismissSlot = new StateUpdateAction2(overlayVisible, overlayValue, 9);
                    composer.updateRememberedValue(dismissSlot);
                }
                // The panel is emitted before the sheet call, inside the replace group, and
                // receives the remembered action as its dismiss callback.
                PhotoAdjustPanel.AdjustmentSheet((Function0) dismissSlot, composer, 6);
            } else {
                composer.startReplaceGroup(-1835234089);
            }
            composer.endReplaceGroup();
            long background = SHEET_BACKGROUND;
            Shape sheetShape = RectangleShapeKt.getRectangleShape();
            // Passes onDismiss, a full-height modifier, sheetState, the rectangle shape and
            // SHEET_BACKGROUND to k82.a, together with two ai2.P-wrapped slots under fixed keys:
            // SheetDragHandle with the top inset, and SettingsScreen with context, prefs, the
            // bottom inset, both overlay states and onDismiss. The trailing ints are packed change
            // and default flags for k82.a's parameters.
            k82.a(onDismiss, SizeKt.fillMaxHeight(Modifier.Companion, 1.0F), sheetState, 0.0F, false, sheetShape, background, 0L, 0L,
                    (Function2) ai2.P(-1499047936, new SheetDragHandle(handleInsetPadding), composer), new ComposeActionHandler(11, (byte) 0), null,
                    (Function3) ai2.P(-497909523, new SettingsScreen(context, prefs, contentInsetPadding, overlayValue, overlayVisible,
                            onDismiss), composer), composer,
                    1769526, 3078, 5016);
        } else {
            // Reached when nothing changed. skipToGroupEnd keeps the nodes emitted on the previous
            // pass.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        // endRestartGroup returns null when the body read no state. Otherwise the lambda lets
        // Compose rerun this function with the same onDismiss and changed bits.
        if (scope != null) {
            scope.updateScope(new ComposableSlotContent(changed, 4, onDismiss));
        }
    }

    /**
     * Draws one timer tile. It counts as selected when seconds equals selectedSeconds, and a tap
     * runs a u90 action built from onSelect and seconds. A value of 0 shows sx.J0()'s icon with
     * the label "关"; any other value shows the timer glyph and a label such as 3 → "3s".
     */
    public static final void TimerOption(int seconds, int selectedSeconds, Modifier modifier, Function1 onSelect, Composer composer,
            int changed) {
        composer.startRestartGroup(-1698680719);
        // Each parameter owns three bits above force bit 0: selectedSeconds at 4–6 (16 same, 32
        // different), modifier at 7–9 and onSelect at 10–12. seconds is never compared here, so
        // its bits come only from the caller's changed value.
        int dirty = changed | (composer.changed(selectedSeconds) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128)
                | (composer.changedInstance(onSelect) ? 2048 : 1024);
        // 0x493 keeps bit 0 and the low bit pair of each of the four parameters. Only 1170
        // (0x492), meaning all four are marked same and nothing is forced, skips. Example with
        // changed = 2: a new selectedSeconds ORs in 32 instead of 16, the masked value becomes
        // 0x482, and the body runs.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            boolean selected = seconds == selectedSeconds;
            // The fill color is the only part of the background that depends on selected. Clip and
            // fill both use the same v73.b(14.0F) shape as the border below.
            Modifier background = ai2.r(ClipKt.clip(modifier, v73.b(14.0F)), ColorKt.Color(selected ? 4294702051L : 4294374120L),
                    RectangleShapeKt.getRectangleShape());
            // Selected tiles get a 1.5-wide ACCENT border. Unselected tiles pass width 0 with
            // of0.h.
            Modifier bordered = fu1.j(selected ? 1.5F : 0.0F, selected ? ACCENT : of0.h, background, v73.b(14.0F));
            Object sourceSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Remembered interaction source for the tap. On the first pass the slot is empty and
            // dc0.c provides the source.
            MutableInteractionSource interactionSource = (MutableInteractionSource) (sourceSlot == empty ? dc0.c(composer) : sourceSlot);
            // True only when onSelect's bits 10–12 equal 2048, the "different" value. In that case
            // the click action is rebuilt so the new callback is used; otherwise the remembered
            // one stays.
            boolean callbackChanged = (dirty & 0x1c00) == 2048;
            Object clickSlot = composer.rememberedValue();
            if (callbackChanged || clickSlot == empty) {
                clickSlot = new u90(onSelect, seconds, 1);
                composer.updateRememberedValue(clickSlot);
            }
            Modifier clickable = f9.U(ql1.y(bordered, interactionSource, null, false, null, (Function0) clickSlot, 28), 0.0F,
                    11.0F, 1);
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = dg0.a(Arrangement.INSTANCE.getTop(), horizontalAlignment, composer, 48);
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, clickable);
            li0.V.getClass();
            Function0 nodeFactory = ki0.b;
            // This is the usual layout-node emission. A node is created only while inserting and
            // reused otherwise. re4 then applies the column policy, local map, composite key and
            // materialized modifier through the ki0 entries. It must stay balanced by the endNode
            // after the label.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            re4.k(composer, ki0.f, columnPolicy);
            re4.k(composer, ki0.e, localMap);
            re4.g(composer, compositeKey, ki0.g);
            re4.j(composer, ki0.h);
            re4.k(composer, ki0.d, materialized);
            ImageVector icon;
            // 0 is the "off" choice, so it uses a different icon from the timer glyph.
            if (seconds == 0) {
                icon = sx.J0();
            } else {
                // The timer glyph is built on first use and stored in the static sx2.a. Later
                // calls find it non-null and skip the path building.
                icon = sx2.a;
                if (icon == null) {
                    // Cached vector icon, built once on first use
                    ImageVector.Builder builder = on1.builder("Filled.Timer", 24.0F, 24.0F, 24.0F, 24.0F, false);
                    int fillType = p24.a;
                    long black;
                    SolidFill:
                    {
                    }
                    SolidColor topFill = dk3.a(black = of0.b);
                    ArrayList arrayList = new ArrayList<>(32);
                    // First subpath is the bar on top, spanning x 9 to 15 and y 1 to 3 of the
                    // 24-unit viewport.
                    arrayList.add(new PathNode.MoveTo(9.0F, 1.0F));
                    arrayList.add(new PathNode.RelativeHorizontalTo(6.0F));
                    arrayList.add(new PathNode.RelativeVerticalTo(2.0F));
                    arrayList.add(new PathNode.RelativeHorizontalTo(-6.0F));
                    arrayList.add(PathNode.Close.INSTANCE);
                    on1.a(builder, arrayList, 0, topFill);
                    SolidColor bodyFill = dk3.a(black);
                    PathBuilder pathBuilder = new PathBuilder();
                    // Second subpath is the dial. Its curves pass through (12, 4), (3, 13), (12,
                    // 22) and (21, 13), which is a circle of radius 9 around (12, 13). The short
                    // segments starting at (19.03, 7.39) add a small knob at the upper right.
                    pathBuilder.moveTo(19.03F, 7.39F);
                    pathBuilder.lineToRelative(1.42F, -1.42F);
                    pathBuilder.curveToRelative(-0.43F, -0.51F, -0.9F, -0.99F, -1.41F, -1.41F);
                    pathBuilder.lineToRelative(-1.42F, 1.42F);
                    pathBuilder.curveTo(16.07F, 4.74F, 14.12F, 4.0F, 12.0F, 4.0F);
                    pathBuilder.curveToRelative(-4.97F, 0.0F, -9.0F, 4.03F, -9.0F, 9.0F);
                    pathBuilder.curveToRelative(0.0F, 4.97F, 4.02F, 9.0F, 9.0F, 9.0F);
                    pathBuilder.reflectiveCurveToRelative(9.0F, -4.03F, 9.0F, -9.0F);
                    pathBuilder.curveTo(21.0F, 10.88F, 20.26F, 8.93F, 19.03F, 7.39F);
                    pathBuilder.close();
                    // Third subpath is the hand, a rectangle from x 11 to 13 and y 8 to 14.
                    pathBuilder.moveTo(13.0F, 14.0F);
                    pathBuilder.horizontalLineToRelative(-2.0F);
                    pathBuilder.verticalLineTo(8.0F);
                    pathBuilder.horizontalLineToRelative(2.0F);
                    pathBuilder.verticalLineTo(14.0F);
                    pathBuilder.close();
                    on1.a(builder, pathBuilder.getNodes(), 0, bodyFill);
                    icon = builder.build();
                    sx2.a = icon;
                }
            }
            // A selected tile tints both icon and label with the same fixed color. Unselected
            // tiles use TEXT_SECONDARY for the icon and TEXT_PRIMARY at 0.7 for the label.
            long tint = selected ? ColorKt.Color(4290349642L) : TEXT_SECONDARY;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            pl1.a(icon, null, ih3.k(modifierCompanion, 21.0F), tint, composer, 432, 0);
            i23.a(composer, ih3.f(modifierCompanion, 5.0F));
            // The label is "关" for 0; otherwise seconds followed by "s", e.g. 10 → "10s". It is
            // drawn at size 13 in semi-bold.
            tu3.b(seconds == 0 ? "关" : seconds + "s", null,
                    selected ? ColorKt.Color(4290349642L) : of0.c(0.7F, TEXT_PRIMARY), cw2.m(13), FontWeight.Companion.getSemiBold(), 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 1597440, 0, 262058);
            // Closes the column node opened before the icon.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda receives all four arguments plus the original changed bits.
            scope.updateScope(new w90(seconds, selectedSeconds, modifier, onSelect, changed));
        }
    }

    /**
     * Draws a header row that toggles a remembered expanded flag, with the options list animating
     * in and out below it. Each entry in options is a Triple whose first item is the key and
     * second the label. When no subtitle is given, the row shows "当前：" followed by the selected
     * entry's label, or the first entry's label when none matches.
     */
    public static final void ExpandableSelector(ImageVector icon, long iconBackground, String title, List options,
            String selectedKey, String subtitle, Function1 onSelect, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1244045510);
        // Bit positions: icon 1–3, iconBackground 4–6, title 7–9, options 10–12, selectedKey
        // 13–15, subtitle 16–18, onSelect 19–21. iconBackground and title are not compared here
        // and keep the caller's bits.
        int dirty = changed | (composer.changed(icon) ? 4 : 2) | (composer.changedInstance(options) ? 2048 : 1024)
                | (composer.changed(selectedKey) ? 16384 : 8192);
        // Bit 0x20 of defaults means subtitle was omitted. Its slot then gets 0x30000, and only
        // bit 16 of that survives the 0x92493 mask, so a defaulted subtitle counts as unchanged.
        int subtitleDefault = defaults & 0x20;
        int dirtyWithSubtitle;
        String currentSubtitle;
        if (subtitleDefault != 0) {
            dirtyWithSubtitle = dirty | 0x30000;
            currentSubtitle = subtitle;
        } else {
            currentSubtitle = subtitle;
            dirtyWithSubtitle = dirty | (composer.changed(subtitle) ? 131072 : 65536);
        }
        int dirtyAll = dirtyWithSubtitle | (composer.changedInstance(onSelect) ? 1048576 : 524288);
        // Skips only when the masked value is 0x92492: every parameter's "same" bit is set and
        // force bit 0 is clear.
        if (composer.shouldExecute((0x92493 & dirtyAll) != 599186, dirtyAll & 1)) {
            if (subtitleDefault != 0) {
                // Null stands for the omitted subtitle. The restart lambda below also receives
                // this null together with the original defaults bits.
                currentSubtitle = null;
            }
            Object expandedSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (expandedSlot == empty) {
                expandedSlot = r03.D(Boolean.FALSE);
                composer.updateRememberedValue(expandedSlot);
            }
            MutableState expanded = (MutableState) expandedSlot;
            // The target angle is 180 while expanded and 0 otherwise, passed to oe.b under the
            // label "chevron". The resulting value rotates the arrow icon further down.
            State chevronRotation = oe.b(((Boolean) expanded.getValue()).booleanValue() ? 180.0F : 0.0F, null,
                    "chevron", composer, 3072, 22);
            // Linear search for the first option whose key equals selectedKey. areEqual also
            // matches two nulls, and match ends up null when nothing matches.
            Iterator iterator = ((Iterable) options).iterator();
            Object match;
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
            } while (!Intrinsics.areEqual(((Triple) match).getFirst(), selectedKey));
            Triple selectedOption = (Triple) match;
            String selectedLabel;
            // Falls back to the first option's label when nothing matches
            if (selectedOption == null || (selectedLabel = (String) selectedOption.getSecond()) == null) {
                // CollectionsKt.first throws NoSuchElementException on an empty list, so options
                // must hold at least one entry. Example: with keys a, b and selectedKey "b", b's
                // label is used; with "z", a's label is used.
                selectedLabel = (String) ((Triple) CollectionsKt.first(options)).getSecond();
            }
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
            MeasurePolicy outerPolicy = dg0.a(verticalArrangement, startAlignment, composer, 0);
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier outerModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            li0.V.getClass();
            Function0 nodeFactory = ki0.b;
            // Three nested nodes open here: this outer column, the header row and the text column
            // inside it. The endNode calls after the subtitle, after the chevron and after
            // AnimatedVisibility close them in reverse order.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ki0.f;
            re4.k(composer, setMeasurePolicy, outerPolicy);
            Function2 setLocalMap = ki0.e;
            re4.k(composer, setLocalMap, localMap);
            Integer boxedKey = compositeKey;
            Function2 setCompositeKey = ki0.g;
            re4.g(composer, boxedKey, setCompositeKey);
            Function1 reuseCheck = ki0.h;
            re4.j(composer, reuseCheck);
            Function2 setModifier = ki0.d;
            re4.k(composer, setModifier, outerModifier);
            Object sourceSlot = composer.rememberedValue();
            MutableInteractionSource interactionSource = (MutableInteractionSource) (sourceSlot == empty ? dc0.c(composer) : sourceSlot);
            Object toggleSlot = composer.rememberedValue();
            if (toggleSlot == empty) {
                // The click action is built from the expanded state object and remembered once.
                // Because it holds the state and not its value, it does not need rebuilding.
                toggleSlot = new DelayTask(expanded, 28);
                composer.updateRememberedValue(toggleSlot);
            }
            Modifier headerModifier = rowModifier(ql1.y(modifierCompanion, interactionSource, null, false, null,
                    (Function0) toggleSlot, 28));
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            State expandedState = expanded;
            MeasurePolicy rowPolicy = a83.a(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int rowKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            re4.k(composer, setMeasurePolicy, rowPolicy);
            re4.k(composer, setLocalMap, rowLocalMap);
            dc0.m(rowKey, composer, setCompositeKey, composer, reuseCheck);
            re4.k(composer, setModifier, rowMaterialized);
            // dirtyAll & 0x7e forwards the icon and iconBackground bits (1–6) unchanged, because
            // those two parameters sit in the same positions in IconCircle.
            IconCircle(icon, iconBackground, composer, dirtyAll & 0x7e);
            i23.a(composer, ih3.o(modifierCompanion, 12.0F));
            // Weight 1 with fill true lets the text column take the width left between the icon
            // and the chevron.
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            MeasurePolicy textPolicy = dg0.a(verticalArrangement, startAlignment, composer, 0);
            int textKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap textLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier textMaterialized = ComposedModifierKt.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            re4.k(composer, setMeasurePolicy, textPolicy);
            re4.k(composer, setLocalMap, textLocalMap);
            dc0.m(textKey, composer, setCompositeKey, composer, reuseCheck);
            re4.k(composer, setModifier, textMaterialized);
            long titleSize = cw2.l(14.5);
            FontWeight titleWeight = FontWeight.Companion.getMedium();
            tu3.b(title, null, TEXT_PRIMARY, titleSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 1597830, 0, 262058);
            i23.a(composer, ih3.f(modifierCompanion, 2.0F));
            String subtitleText;
            // Without a caller subtitle, the line reads "当前：" ("Current: ") plus the selected
            // label. selectedLabel.getClass() throws if even the fallback label is null.
            if (currentSubtitle == null) {
                selectedLabel.getClass();
                subtitleText = "当前：".concat(selectedLabel);
            } else {
                subtitleText = currentSubtitle;
            }
            long subtitleSize = cw2.m(12);
            long subtitleLineHeight = cw2.m(15);
            long secondary = TEXT_SECONDARY;
            tu3.b(subtitleText, null, secondary, subtitleSize, null, 0L, null, null, subtitleLineHeight, 0, false, 0,
                    0, null, composer, 24960, 48, 260074);
            composer.endNode();
            // The chevron icon is sized 20, rotated by the current value of chevronRotation and
            // tinted like the subtitle.
            pl1.a(s52.N(), null, RotateKt.rotate(ih3.k(modifierCompanion, 20.0F),
                    ((Number) chevronRotation.getValue()).floatValue()), secondary, composer, 3120, 0);
            composer.endNode();
            // The list is shown only while expanded. Enter and exit are each two transitions
            // joined with plus. The ai2.P-wrapped content receives options, onSelect and
            // selectedKey.
            AnimatedVisibilityKt.AnimatedVisibility((Boolean) expandedState.getValue(), null, l11.a().plus(l11.b(null, 3)), l11.d().plus(l11.c(null, 3)),
                    null, (Function3) ai2.P(791366456, new ComposeSectionLambda(options, onSelect, selectedKey, 1), composer), composer, 200064,
                    18);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Passes currentSubtitle, which is null when the subtitle was defaulted, together with
            // the original changed and defaults bits.
            scope.updateScope(new v90(icon, iconBackground, title, options, selectedKey, currentSubtitle, onSelect, changed,
                    defaults));
        }
    }

    /**
     * Draws an expandable picker for the frame style stored in prefs. It is laid out like
     * ExpandableSelector, but uses a fixed list of six styles, its own cached icon, and a summary
     * that appends the chosen palette name. The option list receives the styles, the current style
     * and prefs.
     */
    public static final void FrameStylePicker(CameraPrefs prefs, Composer composer, int changed) {
        composer.startRestartGroup(314317877);
        // prefs is the only parameter. It occupies bits 1–3 and is compared by instance with
        // changedInstance.
        int dirty = changed | (composer.changedInstance(prefs) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // Frame styles as (key, title, description)
            List styles = CollectionsKt.listOf(new Triple[]{new Triple("none", "无相框", "原图直出，不加边框"),
                    new Triple("brand", "NOVA 品牌框", "米色留白 + NOVA 标识"),
                    new Triple("polaroid", "手账拍立得", "相纸质感 + 胶带贴纸 + 手写城市日期"),
                    new Triple("film", "复古胶片", "胶片底色 + 齿孔漏光 + 数码日期戳"),
                    new Triple("minimal", "ins 杂志封面", "大色块留白 + 衬线刊头 + 撞色方块地点"),
                    new Triple("overlay", "电影字幕条", "宽银幕黑边 + 细金线 + 城市大字")});
            Object expandedSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (expandedSlot == empty) {
                expandedSlot = r03.D(Boolean.FALSE);
                composer.updateRememberedValue(expandedSlot);
            }
            MutableState expanded = (MutableState) expandedSlot;
            State chevronRotation = oe.b(((Boolean) expanded.getValue()).booleanValue() ? 180.0F : 0.0F, null,
                    "frameChevron", composer, 3072, 22);
            String style = prefs.getFrameStyle();
            // The "glass" style is listed as "none"
            if (Intrinsics.areEqual(style, "glass")) {
                // The mapping happens before the lookup, and this mapped value is also passed to
                // the option list, so a stored "glass" shows the "none" entry as current.
                style = "none";
            }
            Iterator iterator = ((Iterable) styles).iterator();
            Object match;
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
            } while (!Intrinsics.areEqual(((Triple) match).getFirst(), style));
            Triple selectedStyle = (Triple) match;
            String summary;
            // A key missing from the list falls back to the first entry's title, "无相框".
            if (selectedStyle == null || (summary = (String) selectedStyle.getSecond()) == null) {
                summary = (String) ((Triple) CollectionsKt.first(styles)).getSecond();
            }
            // getClass throws NullPointerException right here if getFrameStyle returned null.
            style.getClass();
            // Palette names offered for the current style
            List palettes;
            // Only these four styles have palettes. "none", "brand" and any unknown key get an
            // empty list.
            switch (style) {
                case "overlay":
                    palettes = CollectionsKt.listOf(new String[]{"墨绿金", "午夜蓝银", "酒红金"});
                    break;
                case "film":
                    palettes = CollectionsKt.listOf(new String[]{"芥末黄", "复古红棕", "墨绿黑"});
                    break;
                case "polaroid":
                    palettes = CollectionsKt.listOf(new String[]{"雾霾粉", "奶油杏", "薄荷蓝"});
                    break;
                case "minimal":
                    palettes = CollectionsKt.listOf(new String[]{"鼠尾草绿", "奶茶米", "雾霾蓝"});
                    break;
                default:
                    palettes = CollectionsKt.emptyList();
                    break;
            }
            // getOrNull returns null for any index outside the list, so a negative or too large
            // color index, or a style without palettes, leaves the summary unchanged. Example:
            // style "film" with index 1 gives "复古胶片 · 复古红棕", while index 5 gives "复古胶片".
            String paletteName = (String) CollectionsKt.getOrNull(palettes, prefs.getFrameColor(style));
            if (paletteName != null) {
                summary = summary + " · " + paletteName;
            }
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
            MeasurePolicy outerPolicy = dg0.a(verticalArrangement, startAlignment, composer, 0);
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier outerModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            li0.V.getClass();
            Function0 nodeFactory = ki0.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ki0.f;
            re4.k(composer, setMeasurePolicy, outerPolicy);
            Function2 setLocalMap = ki0.e;
            re4.k(composer, setLocalMap, localMap);
            Integer boxedKey = compositeKey;
            Function2 setCompositeKey = ki0.g;
            re4.g(composer, boxedKey, setCompositeKey);
            Function1 reuseCheck = ki0.h;
            re4.j(composer, reuseCheck);
            Function2 setModifier = ki0.d;
            re4.k(composer, setModifier, outerModifier);
            Object sourceSlot = composer.rememberedValue();
            MutableInteractionSource interactionSource = (MutableInteractionSource) (sourceSlot == empty ? dc0.c(composer) : sourceSlot);
            Object toggleSlot = composer.rememberedValue();
            if (toggleSlot == empty) {
                toggleSlot = new DelayTask(expanded, 29);
                composer.updateRememberedValue(toggleSlot);
            }
            Modifier headerModifier = rowModifier(ql1.y(modifierCompanion, interactionSource, null, false, null,
                    (Function0) toggleSlot, 28));
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = a83.a(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int rowKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
            composer.startReusableNode();
            State expandedState = expanded;
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            re4.k(composer, setMeasurePolicy, rowPolicy);
            re4.k(composer, setLocalMap, rowLocalMap);
            dc0.m(rowKey, composer, setCompositeKey, composer, reuseCheck);
            re4.k(composer, setModifier, rowMaterialized);
            // The icon is built on the first call and stored in the static si.D. Later calls reuse
            // it.
            ImageVector icon = si.D;
            if (icon == null) {
                // Cached vector icon, built once on first use
                ImageVector.Builder builder = on1.builder("Filled.CropOriginal", 24.0F, 24.0F, 24.0F, 24.0F, false);
                int fillType = p24.a;
                SolidColor fill = dk3.a(of0.b);
                PathBuilder pathBuilder = new PathBuilder();
                // First subpath is the outer frame from (3, 3) to (21, 21), with corner curves of
                // size 2.
                pathBuilder.moveTo(19.0F, 3.0F);
                pathBuilder.lineTo(5.0F, 3.0F);
                pathBuilder.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                pathBuilder.verticalLineToRelative(14.0F);
                pathBuilder.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                pathBuilder.horizontalLineToRelative(14.0F);
                pathBuilder.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                pathBuilder.lineTo(21.0F, 5.0F);
                pathBuilder.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                pathBuilder.close();
                // Second subpath is the inner square from (5, 5) to (19, 19).
                pathBuilder.moveTo(19.0F, 19.0F);
                pathBuilder.lineTo(5.0F, 19.0F);
                pathBuilder.lineTo(5.0F, 5.0F);
                pathBuilder.horizontalLineToRelative(14.0F);
                pathBuilder.verticalLineToRelative(14.0F);
                pathBuilder.close();
                // Third subpath is a peaked shape along y 17 from x 6.5 to 17.5. Its peaks are at
                // (13.96, 12.29) and (9.25, 13.47).
                pathBuilder.moveTo(13.96F, 12.29F);
                pathBuilder.lineToRelative(-2.75F, 3.54F);
                pathBuilder.lineToRelative(-1.96F, -2.36F);
                pathBuilder.lineTo(6.5F, 17.0F);
                pathBuilder.horizontalLineToRelative(11.0F);
                pathBuilder.lineToRelative(-3.54F, -4.71F);
                pathBuilder.close();
                on1.a(builder, pathBuilder.getNodes(), 0, fill);
                icon = builder.build();
                si.D = icon;
            }
            // Uses the same literal as ACCENT. The flags value 48 comes from this call, not from
            // FrameStylePicker's own dirty bits.
            IconCircle(icon, ColorKt.Color(4291403883L), composer, 48);
            i23.a(composer, ih3.o(modifierCompanion, 12.0F));
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            MeasurePolicy textPolicy = dg0.a(verticalArrangement, startAlignment, composer, 0);
            int textKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap textLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier textMaterialized = ComposedModifierKt.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            re4.k(composer, setMeasurePolicy, textPolicy);
            re4.k(composer, setLocalMap, textLocalMap);
            dc0.m(textKey, composer, setCompositeKey, composer, reuseCheck);
            re4.k(composer, setModifier, textMaterialized);
            long titleSize = cw2.l(14.5);
            FontWeight titleWeight = FontWeight.Companion.getMedium();
            tu3.b("相框风格", null, TEXT_PRIMARY, titleSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 1597830, 0, 262058);
            i23.a(composer, ih3.f(modifierCompanion, 2.0F));
            summary.getClass();
            // Unlike ExpandableSelector there is no subtitle override. The line is always "当前："
            // plus the summary, including any palette suffix.
            String subtitleText = "当前：".concat(summary);
            long subtitleSize = cw2.m(12);
            long subtitleLineHeight = cw2.m(15);
            long secondary = TEXT_SECONDARY;
            tu3.b(subtitleText, null, secondary, subtitleSize, null, 0L, null, null, subtitleLineHeight, 0, false, 0,
                    0, null, composer, 24960, 48, 260074);
            composer.endNode();
            pl1.a(s52.N(), null, RotateKt.rotate(ih3.k(modifierCompanion, 20.0F),
                    ((Number) chevronRotation.getValue()).floatValue()), secondary, composer, 3120, 0);
            composer.endNode();
            AnimatedVisibilityKt.AnimatedVisibility((Boolean) expandedState.getValue(), null, l11.a().plus(l11.b(null, 3)), l11.d().plus(l11.c(null, 3)),
                    null, (Function3) ai2.P(-1371739389, new ComposeSectionLambda(styles, style, prefs), composer), composer, 200064, 18);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda carries prefs and the original changed bits.
            scope.updateScope(new PreviewSettingsPage(prefs, changed));
        }
    }

    /**
     * Draws one 28-unit round swatch filled with color, an ARGB int; a tap runs a ClickAction
     * built from onClick. A selected swatch gets a 2-wide ACCENT border and a check mark.
     * Otherwise the border is 1 wide and its color depends on strongBorder.
     */
    public static final void ColorSwatch(int color, boolean selected, boolean strongBorder, Function0 onClick,
            Composer composer, int changed) {
        composer.startRestartGroup(-571323426);
        // Bits: color 1–3, selected 4–6, strongBorder 7–9, onClick 10–12. All four are compared
        // here.
        int dirty = changed | (composer.changed(color) ? 4 : 2) | (composer.changed(selected) ? 32 : 16)
                | (composer.changed(strongBorder) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024);
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // Perceived brightness of the swatch color, used to pick a readable check mark tint
            int luma = ((color & 0xff) * 114 + ((color >> 8 & 0xff) * 587 + (color >> 16 & 0xff) * 299)) / 1000;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier sized = ih3.k(modifierCompanion, 28.0F);
            RoundedCornerShape circle = RoundedCornerShapeKt.getCircleShape();
            Modifier background = ai2.r(ClipKt.clip(sized, circle), ColorKt.Color(color), RectangleShapeKt.getRectangleShape());
            // The three cases, in order: selected uses ACCENT, strongBorder uses the first fixed
            // color, and any other swatch uses the second.
            Modifier bordered = fu1.j(selected ? 2.0F : 1.0F,
                    selected ? ACCENT : strongBorder ? ColorKt.Color(1426063360) : ColorKt.Color(570425344), background, circle);
            Object sourceSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            MutableInteractionSource interactionSource = (MutableInteractionSource) (sourceSlot == empty ? dc0.c(composer) : sourceSlot);
            // True when onClick's bits 10–12 equal 2048 ("different"). In that case the click
            // action is rebuilt so the new callback is used.
            boolean callbackChanged = (dirty & 0x1c00) == 2048;
            Object clickSlot = composer.rememberedValue();
            if (callbackChanged || clickSlot == empty) {
                clickSlot = new ClickAction(14, onClick, false);
                composer.updateRememberedValue(clickSlot);
            }
            Modifier clickable = ql1.y(bordered, interactionSource, null, false, null, (Function0) clickSlot, 28);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, clickable);
            li0.V.getClass();
            Function0 nodeFactory = ki0.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            re4.k(composer, ki0.f, boxPolicy);
            re4.k(composer, ki0.e, localMap);
            re4.g(composer, compositeKey, ki0.g);
            re4.j(composer, ki0.h);
            re4.k(composer, ki0.d, materialized);
            // The check mark lives in its own replace group. The empty group in the else branch
            // keeps the two states apart in the slot table.
            if (selected) {
                composer.startReplaceGroup(-295404234);
                ImageVector checkIcon = ai2.B();
                // The tint flips at luma 150. White 0xFFFFFF gives (255·114 + 255·587 +
                // 255·299)/1000 = 255, so it gets the fixed dark tint. Pure red 0xFF0000 gives
                // 255·299/1000 = 76, so it gets of0.e.
                long tint = luma > 150 ? ColorKt.Color(4283056180L) : of0.e;
                pl1.a(checkIcon, null, ih3.k(modifierCompanion, 15.0F), tint, composer, 432, 0);
            } else {
                composer.startReplaceGroup(-343856118);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda carries all four arguments and the changed bits.
            scope.updateScope(new f60(color, selected, strongBorder, onClick, changed));
        }
    }

    /**
     * Draws a 32-unit box clipped to v73.b(9.0F) and filled with background, with the icon
     * centered at size 17 and tinted of0.e. Row callers forward their own icon and iconBackground
     * bits in changed.
     */
    public static final void IconCircle(ImageVector icon, long background, Composer composer, int changed) {
        composer.startRestartGroup(1775650491);
        int dirty;
        // (changed & 6) == 0 means the caller sent no bits for icon, so it is compared here.
        // Callers that forward known bits skip this comparison. The same rule applies to
        // background through mask 0x30.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(background) ? 32 : 16;
        }
        // 0x13 keeps force bit 0 and the "same" bits of both parameters. 18 (0x12) means both are
        // unchanged, and that is the only value that skips.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier circle = ai2.r(ClipKt.clip(ih3.k(modifierCompanion, 32.0F), v73.b(9.0F)), background, RectangleShapeKt.getRectangleShape());
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, circle);
            li0.V.getClass();
            Function0 nodeFactory = ki0.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            re4.k(composer, ki0.f, boxPolicy);
            re4.k(composer, ki0.e, localMap);
            re4.g(composer, compositeKey, ki0.g);
            re4.j(composer, ki0.h);
            re4.k(composer, ki0.d, materialized);
            long tint = of0.e;
            // dirty & 0xe passes icon's bits on as pl1.a's first parameter. 0xdb0 adds fixed flags
            // for the remaining arguments.
            pl1.a(icon, null, ih3.k(modifierCompanion, 17.0F), tint, composer, dirty & 0xe | 0xdb0, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda receives the caller's changed bits, not the locally computed
            // dirty.
            scope.updateScope(new z90(icon, background, changed));
        }
    }

    /**
     * Draws a row of icon, title and subtitle. With a non-null onClick the whole row is tappable
     * and ends with "›". With null the row is static and has no arrow.
     */
    public static final void SettingRow(ImageVector icon, long iconBackground, String title, String subtitle, Function0 onClick,
            Composer composer, int changed) {
        composer.startRestartGroup(-754659347);
        // icon is always compared. subtitle (bits 10–12) and onClick (13–15) are compared only
        // when the caller left their bits at 0. iconBackground and title keep whatever bits the
        // caller sent.
        int dirty = (composer.changed(icon) ? 4 : 2) | changed;
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(subtitle) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onClick) ? 16384 : 8192;
        }
        // 0x2493 keeps bit 0 and the "same" bits of all five parameters. 9362 (0x2492) is the only
        // value that skips.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier rowMod;
            if (onClick != null) {
                composer.startReplaceGroup(2097387043);
                Object sourceSlot = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                MutableInteractionSource interactionSource = (MutableInteractionSource) (sourceSlot == empty ? dc0.c(composer) : sourceSlot);
                // onClick marked "different" (16384 in bits 13–15) forces a new ClickAction so the
                // latest callback runs.
                boolean callbackChanged = (0xe000 & dirty) == 16384;
                Object clickSlot = composer.rememberedValue();
                if (callbackChanged || clickSlot == empty) {
                    clickSlot = new ClickAction(13, onClick, false);
                    composer.updateRememberedValue(clickSlot);
                }
                rowMod = rowModifier(ql1.y(modifierCompanion, interactionSource, null, false, null,
                        (Function0) clickSlot, 28));
                composer.endReplaceGroup();
            } else {
                // The static branch still opens and closes a group under its own key, so the slots
                // stay consistent when onClick switches between null and non-null.
                composer.startReplaceGroup(621854970);
                composer.endReplaceGroup();
                rowMod = rowModifier(modifierCompanion);
            }
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = a83.a(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowMod);
            li0.V.getClass();
            Function0 nodeFactory = ki0.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ki0.f;
            re4.k(composer, setMeasurePolicy, rowPolicy);
            Function2 setLocalMap = ki0.e;
            re4.k(composer, setLocalMap, localMap);
            Integer boxedKey = compositeKey;
            Function2 setCompositeKey = ki0.g;
            re4.g(composer, boxedKey, setCompositeKey);
            Function1 reuseCheck = ki0.h;
            re4.j(composer, reuseCheck);
            Function2 setModifier = ki0.d;
            re4.k(composer, setModifier, rowMaterialized);
            IconCircle(icon, iconBackground, composer, dirty & 0x7e);
            i23.a(composer, ih3.o(modifierCompanion, 12.0F));
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            MeasurePolicy textPolicy = dg0.a(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int textKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap textLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier textMaterialized = ComposedModifierKt.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            re4.k(composer, setMeasurePolicy, textPolicy);
            re4.k(composer, setLocalMap, textLocalMap);
            dc0.m(textKey, composer, setCompositeKey, composer, reuseCheck);
            re4.k(composer, setModifier, textMaterialized);
            long titleSize = cw2.l(14.5);
            FontWeight titleWeight = FontWeight.Companion.getMedium();
            tu3.b(title, null, TEXT_PRIMARY, titleSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 1597830, 0, 262058);
            i23.a(composer, ih3.f(modifierCompanion, 2.0F));
            long subtitleSize = cw2.m(12);
            long subtitleLineHeight = cw2.m(15);
            long secondary = TEXT_SECONDARY;
            // dirty >> 9 & 0xe moves subtitle's bits from 10–12 down to 1–3, the slot of tu3.b's
            // text parameter. For example 2048 ("different") becomes 4.
            tu3.b(subtitle, null, secondary, subtitleSize, null, 0L, null, null, subtitleLineHeight, 0, false, 0, 0,
                    null, composer, dirty >> 9 & 0xe | 0x6180, 48, 260074);
            composer.endNode();
            // The arrow is emitted only for a tappable row, again inside its own replace group.
            if (onClick != null) {
                composer.startReplaceGroup(-91907116);
                tu3.b("›", null, secondary, cw2.m(20), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        24966, 0, 262122);
            } else {
                composer.startReplaceGroup(-148397703);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ParamsLambda(icon, iconBackground, title, subtitle, onClick, changed));
        }
    }

    /**
     * Draws a thin full-width line through aw.a. The modifier chains fillMaxWidth, f9.W with 58
     * and 14, ih3.f with 0.6, and a fixed fill color. Note that changed comes before composer in
     * this signature.
     */
    public static final void Divider(int changed, Composer composer) {
        composer.startRestartGroup(-570077111);
        // With no parameters to compare, a nonzero changed value is what makes the body run.
        // Passing 0 allows Compose to skip it.
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            aw.a(ai2.r(ih3.f(f9.W(58.0F, 0.0F, 14.0F, 0.0F, 10, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F)), 0.6F), ColorKt.Color(4293781724L),
                    RectangleShapeKt.getRectangleShape()), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeActionHandler(changed));
        }
    }

    /**
     * Draws text as a section header in TEXT_SECONDARY at size 13, medium weight, with f9.W
     * applied using 6 and 7.
     */
    public static final void SectionTitle(String text, Composer composer, int changed) {
        composer.startRestartGroup(-1372197492);
        // text holds bits 1–3. A value of 2 there means unchanged, and the body skips unless bit 0
        // forces it.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            long fontSize = cw2.m(13);
            FontWeight fontWeight = FontWeight.Companion.getMedium();
            tu3.b(text, f9.W(6.0F, 0.0F, 0.0F, 7.0F, 6, Modifier.Companion), TEXT_SECONDARY, fontSize, fontWeight, 0L, null, null,
                    0L, 0, false, 0, 0, null, composer, 1597878, 0, 262056);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new r4(text, changed, 1));
        }
    }

    /**
     * Draws a row of icon, title and subtitle followed by one chip per option. Each option is a
     * Pair of key and label. The chip whose key equals selectedKey is highlighted, and a tap runs
     * a u90 action built from onSelect and that chip's key. Unlike ExpandableSelector, the chips
     * are never hidden.
     */
    public static final void OptionGroup(ImageVector icon, long iconBackground, String title, String subtitle, List options,
            String selectedKey, Function1 onSelect, Composer composer, int changed) {
        composer.startRestartGroup(-769736542);
        int dirty = (composer.changed(icon) ? 4 : 2) | changed;
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(subtitle) ? 2048 : 1024;
        }
        // Bits: subtitle 10–12, options 13–15, selectedKey 16–18, onSelect 19–21. options is
        // compared only when the caller left its bits at 0, while selectedKey and onSelect are
        // always compared.
        int dirtyAll = ((changed & 0x6000) == 0 ? dirty | (composer.changedInstance(options) ? 16384 : 8192) : dirty)
                | (composer.changed(selectedKey) ? 131072 : 65536) | (composer.changedInstance(onSelect) ? 1048576 : 524288);
        if (composer.shouldExecute((0x92493 & dirtyAll) != 599186, dirtyAll & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier rowMod = rowModifier(modifierCompanion);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = a83.a(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowMod);
            li0.V.getClass();
            Function0 nodeFactory = ki0.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ki0.f;
            re4.k(composer, setMeasurePolicy, rowPolicy);
            Function2 setLocalMap = ki0.e;
            re4.k(composer, setLocalMap, localMap);
            Integer boxedKey = compositeKey;
            Function2 setCompositeKey = ki0.g;
            re4.g(composer, boxedKey, setCompositeKey);
            Function1 reuseCheck = ki0.h;
            re4.j(composer, reuseCheck);
            Function2 setModifier = ki0.d;
            re4.k(composer, setModifier, rowMaterialized);
            IconCircle(icon, iconBackground, composer, dirtyAll & 0x7e);
            i23.a(composer, ih3.o(modifierCompanion, 12.0F));
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            MeasurePolicy textPolicy = dg0.a(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int textKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap textLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier textMaterialized = ComposedModifierKt.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            re4.k(composer, setMeasurePolicy, textPolicy);
            re4.k(composer, setLocalMap, textLocalMap);
            dc0.m(textKey, composer, setCompositeKey, composer, reuseCheck);
            re4.k(composer, setModifier, textMaterialized);
            long titleSize = cw2.l(14.5);
            FontWeight titleWeight = FontWeight.Companion.getMedium();
            tu3.b(title, null, TEXT_PRIMARY, titleSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 1597830, 0, 262058);
            i23.a(composer, ih3.f(modifierCompanion, 2.0F));
            long subtitleSize = cw2.m(12);
            long subtitleLineHeight = cw2.m(15);
            tu3.b(subtitle, null, TEXT_SECONDARY, subtitleSize, null, 0L, null, null, subtitleLineHeight, 0, false, 0,
                    0, null, composer, dirtyAll >> 9 & 0xe | 0x6180, 48, 260074);
            composer.endNode();
            i23.a(composer, ih3.o(modifierCompanion, 8.0F));
            // After an 8-unit spacer, a chip row opens with its arrangement from fi.a(5.0F) and
            // top alignment.
            MeasurePolicy chipRowPolicy = a83.a(fi.a(5.0F), Alignment.Companion.getTop(), composer, 6);
            int chipRowKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap chipRowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier chipRowMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            re4.k(composer, setMeasurePolicy, chipRowPolicy);
            re4.k(composer, setLocalMap, chipRowLocalMap);
            dc0.m(chipRowKey, composer, setCompositeKey, composer, reuseCheck);
            re4.k(composer, setModifier, chipRowMaterialized);
            // One replace group wraps the whole loop, so chips are matched to slots by position. A
            // reordered list reuses each position's remembered values.
            composer.startReplaceGroup(-1033745862);
            // Each option is a (key, label) chip
            for (Pair option : (List<Pair>) options) {
                String key = (String) option.getFirst();
                String label = (String) option.getSecond();
                boolean isSelected = Intrinsics.areEqual(key, selectedKey);
                Modifier chipBackground = ai2.r(ClipKt.clip(modifierCompanion, v73.b(9.0F)),
                        isSelected ? ACCENT : ColorKt.Color(4294176482L), RectangleShapeKt.getRectangleShape());
                Object sourceSlot = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (sourceSlot == empty) {
                    sourceSlot = dc0.c(composer);
                }
                MutableInteractionSource interactionSource = (MutableInteractionSource) sourceSlot;
                // The non-short-circuit | makes composer.changed(key) run on every pass. That call
                // reads a slot, and skipping it would shift the slots of everything after it. The
                // action is rebuilt when onSelect is marked different (1048576 in bits 19–21) or
                // when this position's key changed.
                boolean callbackChanged = (dirtyAll & 0x380000) == 1048576 | composer.changed(key);
                Object clickSlot = composer.rememberedValue();
                if (callbackChanged || clickSlot == empty) {
                    clickSlot = new u90(onSelect, key, 0);
                    composer.updateRememberedValue(clickSlot);
                }
                Modifier chip = f9.T(ql1.y(chipBackground, interactionSource, null, false, null, (Function0) clickSlot, 28),
                        10.0F, 6.0F);
                MeasurePolicy chipPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int chipKey = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap chipLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier chipMaterialized = ComposedModifierKt.materializeModifier(composer, chip);
                li0.V.getClass();
                Function0 chipFactory = ki0.b;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(chipFactory);
                } else {
                    composer.useNode();
                }
                re4.k(composer, ki0.f, chipPolicy);
                re4.k(composer, ki0.e, chipLocalMap);
                re4.g(composer, chipKey, ki0.g);
                re4.j(composer, ki0.h);
                re4.k(composer, ki0.d, chipMaterialized);
                // A selected chip has an ACCENT background and a semi-bold of0.e label. Others use
                // a fixed light fill and a normal-weight label in TEXT_PRIMARY at 0.7.
                tu3.b(label, null, isSelected ? of0.e : of0.c(0.7F, TEXT_PRIMARY), cw2.m(12),
                        isSelected ? FontWeight.Companion.getSemiBold() : FontWeight.Companion.getNormal(), 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0,
                        262058);
                composer.endNode();
            }
            composer.endReplaceGroup();
            // Closes the chip row, then the outer row.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new v90(icon, iconBackground, title, subtitle, options, selectedKey, onSelect, changed));
        }
    }

    /**
     * Draws a card container that fills the width, is clipped by v73.b(18.0F) and filled with
     * CARD_BACKGROUND, with content stacked in a top-start column. (changed & 3) != 2 reruns it
     * when content is not marked unchanged.
     */
    public static final void ContentSlot(ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(905808288);
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier card = ai2.r(ClipKt.clip(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), v73.b(18.0F)), CARD_BACKGROUND, RectangleShapeKt.getRectangleShape());
            MeasurePolicy columnPolicy = dg0.a(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, card);
            li0.V.getClass();
            Function0 nodeFactory = ki0.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            re4.k(composer, ki0.f, columnPolicy);
            re4.k(composer, ki0.e, localMap);
            re4.g(composer, compositeKey, ki0.g);
            re4.j(composer, ki0.h);
            re4.k(composer, ki0.d, materialized);
            // content is invoked inside the column node, so whatever it emits becomes the card's
            // children.
            content.invoke(composer, 6);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new f6(content, changed, 1));
        }
    }

    /**
     * Draws a row with icon, title and subtitle and a trailing switch driven by checked and
     * onCheckedChange. enabled defaults to true through bit 0x20 of defaults. When it is false,
     * the icon and text fade to 0.38 alpha, and enabled is also passed to the switch.
     */
    public static final void ToggleRow(ImageVector icon, long iconBackground, String title, String subtitle,
            boolean checked, boolean enabled, Function1 onCheckedChange, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(639346426);
        int dirty = (composer.changed(icon) ? 4 : 2) | changed;
        // Bits: subtitle 10–12 (compared only when the caller left them at 0), checked 13–15,
        // enabled 16–18, onCheckedChange 19–21.
        int dirtyChecked = ((changed & 0xc00) == 0 ? dirty | (composer.changed(subtitle) ? 2048 : 1024) : dirty)
                | (composer.changed(checked) ? 16384 : 8192);
        int enabledDefault = defaults & 0x20;
        int dirtyEnabled;
        // A defaulted enabled gets 0x30000; the 0x92493 mask keeps only bit 16 of that, so it
        // counts as unchanged.
        if (enabledDefault != 0) {
            dirtyEnabled = dirtyChecked | 0x30000;
        } else {
            dirtyEnabled = dirtyChecked | (composer.changed(enabled) ? 131072 : 65536);
        }
        int dirtyAll = dirtyEnabled | (composer.changedInstance(onCheckedChange) ? 1048576 : 524288);
        if (composer.shouldExecute((dirtyAll & 0x92493) != 599186, dirtyAll & 1)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            // Disabled rows are drawn faded
            float alpha;
            if (enabled) {
                alpha = 1.0F;
            } else {
                alpha = 0.38F;
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier rowMod = rowModifier(modifierCompanion);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = a83.a(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowMod);
            li0.V.getClass();
            Function0 nodeFactory = ki0.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ki0.f;
            re4.k(composer, setMeasurePolicy, rowPolicy);
            Function2 setLocalMap = ki0.e;
            re4.k(composer, setLocalMap, localMap);
            Integer boxedKey = compositeKey;
            Function2 setCompositeKey = ki0.g;
            re4.g(composer, boxedKey, setCompositeKey);
            Function1 reuseCheck = ki0.h;
            re4.j(composer, reuseCheck);
            Function2 setModifier = ki0.d;
            re4.k(composer, setModifier, rowMaterialized);
            // Alpha goes on the icon box and the text column separately. The switch is outside
            // both, so these modifiers leave it unfaded.
            Modifier iconAlpha = AlphaKt.alpha(modifierCompanion, alpha);
            MeasurePolicy iconBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int iconBoxKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap iconBoxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier iconBoxMaterialized = ComposedModifierKt.materializeModifier(composer, iconAlpha);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            re4.k(composer, setMeasurePolicy, iconBoxPolicy);
            re4.k(composer, setLocalMap, iconBoxLocalMap);
            dc0.m(iconBoxKey, composer, setCompositeKey, composer, reuseCheck);
            re4.k(composer, setModifier, iconBoxMaterialized);
            // The icon sits in an extra box node so the alpha modifier wraps it. dirtyAll & 0x7e
            // forwards the icon and iconBackground bits.
            IconCircle(icon, iconBackground, composer, dirtyAll & 0x7e);
            composer.endNode();
            i23.a(composer, ih3.o(modifierCompanion, 12.0F));
            Modifier textAlpha = AlphaKt.alpha(new LayoutWeightElement(1.0F, true), alpha);
            MeasurePolicy textPolicy = dg0.a(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int textKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap textLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier textMaterialized = ComposedModifierKt.materializeModifier(composer, textAlpha);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            re4.k(composer, setMeasurePolicy, textPolicy);
            re4.k(composer, setLocalMap, textLocalMap);
            dc0.m(textKey, composer, setCompositeKey, composer, reuseCheck);
            re4.k(composer, setModifier, textMaterialized);
            long titleSize = cw2.l(14.5);
            FontWeight titleWeight = FontWeight.Companion.getMedium();
            tu3.b(title, null, TEXT_PRIMARY, titleSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 1597830, 0, 262058);
            i23.a(composer, ih3.f(modifierCompanion, 2.0F));
            long subtitleSize = cw2.m(12);
            long subtitleLineHeight = cw2.m(15);
            tu3.b(subtitle, null, TEXT_SECONDARY, subtitleSize, null, 0L, null, null, subtitleLineHeight, 0, false, 0,
                    0, null, composer, dirtyAll >> 9 & 0xe | 0x6180, 48, 260074);
            composer.endNode();
            // Sixteen switch colors are passed to pp3.a in four groups of four, ordered checked,
            // unchecked, disabled checked and disabled unchecked, as the local names show.
            // Disabled thumbs are white at 0.7, the disabled checked group uses ACCENT at 0.4, and
            // both disabled icon colors are blended onto the consumed ColorScheme through nq1.B.
            long white = of0.e;
            long lightGray = ColorKt.Color(4292400072L);
            long transparent = of0.h;
            long lightGrayHalf = of0.c(0.5F, ColorKt.Color(4292400072L));
            long disabledUncheckedThumb = of0.c(0.7F, white);
            long accent = ACCENT;
            long accentFaded = of0.c(0.4F, accent);
            long disabledCheckedThumb = of0.c(0.7F, white);
            long checkedIcon = wf0.d(nq1.x, composer);
            long uncheckedIcon = wf0.d(nq1.E, composer);
            long disabledCheckedIconBase = wf0.d(nq1.q, composer);
            long disabledCheckedIconFaded = of0.c(nq1.r, disabledCheckedIconBase);
            ProvidableCompositionLocal colorSchemeLocal = wf0.a;
            long disabledCheckedIcon = nq1.B(disabledCheckedIconFaded, wf0.p((ColorScheme) composer.consume(colorSchemeLocal)));
            long disabledUncheckedIconBase = wf0.d(nq1.s, composer);
            long disabledUncheckedIcon = nq1.B(of0.c(nq1.t, disabledUncheckedIconBase),
                    wf0.p((ColorScheme) composer.consume(colorSchemeLocal)));
            // The last argument packs three fields: dirtyAll >> 12 & 0xe moves checked's bits
            // (13–15) to 1–3, dirtyAll >> 15 & 0x70 moves onCheckedChange's bits (19–21) to 4–6,
            // and dirtyAll >> 3 & 0xe000 moves enabled's bits (16–18) to 13–15.
            sp3.a(checked, onCheckedChange, null, enabled,
                    pp3.a(white, accent, transparent, checkedIcon, white, lightGray, transparent, uncheckedIcon,
                            disabledCheckedThumb, accentFaded, transparent, disabledCheckedIcon,
                            disabledUncheckedThumb, lightGrayHalf, transparent, disabledUncheckedIcon),
                    composer, dirtyAll >> 12 & 0xe | dirtyAll >> 15 & 0x70 | dirtyAll >> 3 & 0xe000);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda receives enabled as resolved above, plus the original changed and
            // defaults bits.
            scope.updateScope(new y90(icon, iconBackground, title, subtitle, checked, enabled, onCheckedChange, changed,
                    defaults));
        }
    }

    /**
     * Shared row sizing used by SettingRow, OptionGroup, ToggleRow and both expandable headers. It
     * applies fillMaxWidth to the given modifier, then ih3.h with 56, then f9.T with 14 and 4, so
     * all these rows line up. Callers pass in a clickable modifier when the row should respond to
     * taps.
     */
    public static final Modifier rowModifier(Modifier modifier) {
        return f9.T(ih3.h(SizeKt.fillMaxWidth(modifier, 1.0F), 56.0F, 0.0F, 2), 14.0F, 4.0F);
    }
}
