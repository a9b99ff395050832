/*
 * Builds a filter panel as a column with a title row and close button, then a horizontally
 * scrolling chip row, then a lower area. The chip row holds a favorites chip followed by one chip
 * per configured tab name. The lower area is either the saved favorites or a row with a preview
 * button and a tab strip. The isFavorite state chooses the lower area and which chip is
 * highlighted, and the remembered chip actions write that state. Layout nodes and replaceable
 * groups nest strictly, so every start in a branch needs its matching end in that same branch.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Two composable bodies share this class. The first constructor sets state 0 (header, chips and
 * tab list) and the second sets state 1 (an animated box). The Object fields hold different types
 * in each variant, so each branch casts them to its own set. State 1's body and constructor are in
 * unbuilt-branches/unnamed/CameraPanelLambda.java: the classes they use are in none of the sources.
 */
public final class CameraPanelLambda implements Function2 {
    /**
     * Selects the body that invoke runs; the constructor shown always stores 0, and any other
     * value reaches the throwing default branch.
     */
    public final int state;
    /**
     * Callback handed both to the favorites list and to the tab strip's item builder.
     */
    public final Object content;
    /**
     * List captured by the tab strip's item builder; a new list instance causes that builder to be
     * rebuilt.
     */
    public final List tabs;
    /**
     * True switches the panel into favorites mode: the favorites chip is highlighted, no tab chip
     * is, and the lower area lists saved favorites.
     */
    public final MutableState isFavorite;
    /**
     * Passed only into each tab chip's TabSelectAction.
     */
    public final MutableState selectedTab;
    /**
     * Called by the close button in the title row.
     */
    public final Object onSelect;
    /**
     * Label used when favorites mode is off; each tab name is compared against it to pick the
     * selected chip.
     */
    public final Object labelState;
    /**
     * Map passed into each TabSelectAction; its identity is also a remember key for those actions.
     */
    public final Object scrollStates;
    /**
     * Scroll state handed to the tab strip in non-favorites mode.
     */
    public final Object listState;

    public CameraPanelLambda(Function0 content, Function0 onSelect, MutableState isFavorite, State labelState, LinkedHashMap scrollStates, MutableState selectedTab, LazyListState listState, List tabs) {
        this.state = 0;
        this.content = content;
        this.onSelect = onSelect;
        this.isFavorite = isFavorite;
        this.labelState = labelState;
        this.scrollStates = scrollStates;
        this.selectedTab = selectedTab;
        this.listState = listState;
        this.tabs = tabs;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.state;
        Unit unit = Unit.INSTANCE;
        Object empty = Composer.Companion.getEmpty();
        Object listField = this.listState;
        Object scrollField = this.scrollStates;
        Object labelField = this.labelState;
        Object selectField = this.onSelect;
        Object contentField = this.content;
        boolean fallback = false;
        switch (variant) {
            case 0:
                Function0 contentCallback = (Function0) contentField;
                Function0 selectCallback = (Function0) selectField;
                State readOnlyState = (State) labelField;
                LinkedHashMap linkedHashMap = (LinkedHashMap) scrollField;
                LazyListState listState = (LazyListState) listField;
                Composer composer = (Composer) composerArg;
                // Change flags from the caller; only the low two bits are tested here.
                int intValue = ((Integer) changedArg).intValue();
                Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
                // The body runs unless the low two bits equal 2, for example flags 6 give 6 & 3 =
                // 2. When shouldExecute refuses, skipToGroupEnd keeps the slot table aligned with
                // the last run.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Modifier.Companion modifierRoot = Modifier.Companion;
                    Modifier topModifier = f9.W(0.0f, 10.0f, 0.0f, 14.0f, 5, modifierRoot);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), CameraHelper.scaleStart, composer, 0);
                    // Each node stores the composite key hash of its own position, so the hash is
                    // read again before every node.
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier applyTo = ComposedModifierKt.materializeModifier(composer, topModifier);
                    // This factory and the four setter keys fetched just below are reused for the
                    // outer column, the title row and the chip row.
                    Function0 elementKey = ki0.b;
                    // Every layout node follows the same order: start the node, create it when
                    // inserting or reuse it otherwise, then set the measure policy, locals, key
                    // hash, init and modifier. This column node is closed by the endNode() after
                    // both branches.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(elementKey);
                    } else {
                        composer.useNode();
                    }
                    Function2 marker = ki0.f;
                    ResultUtils.set(composer, marker, columnPolicy);
                    Function2 marker2 = ki0.e;
                    ResultUtils.set(composer, marker2, localMap);
                    Integer keyHashValue = keyHash;
                    Function2 marker3 = ki0.g;
                    ResultUtils.setInt(composer, keyHashValue, marker3);
                    Function1 setterKey = NodeSetters.applyHook;
                    ResultUtils.setMarker(composer, setterKey);
                    Function2 marker4 = ki0.d;
                    ResultUtils.set(composer, marker4, applyTo);
                    // The title row spans the full width, and its children align to its bottom
                    // edge.
                    Modifier headerModifier = MediaUtils.paddingSymmetricDefault(SizeKt.fillMaxWidth(modifierRoot, 1.0f), 16.0f, 0.0f, 2);
                    Alignment.Vertical headerAlignment = Alignment.Companion.getBottom();
                    MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), headerAlignment, composer, 48);
                    int keyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                    Modifier applyTo2 = ComposedModifierKt.materializeModifier(composer, headerModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(elementKey);
                    } else {
                        composer.useNode();
                    }
                    ResultUtils.set(composer, marker, headerPolicy);
                    ResultUtils.set(composer, marker2, localMap2);
                    // applyKeyHash receives the key hash, the key-hash setter and the init hook
                    // that the outer column applied in separate calls.
                    CompositionStrings.applyKeyHash(keyHash2, composer, marker3, composer, setterKey);
                    ResultUtils.set(composer, marker4, applyTo2);
                    // Colors.white colors the title text and, at 0.12 alpha, the close button's
                    // background.
                    long primary = Colors.white;
                    TextViews.text("滤镜", null, primary, TextUnitKt.getSp(16), FontWeight.Companion.getSemiBold(), 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
                    // A weight-1 element with fill takes the title row's leftover width, which
                    // pushes the close button to the far end.
                    IntUtils.spacer(composer, new LayoutWeightElement(1.0f, true));
                    Modifier closeModifier = ComposeUtils.background(ClipKt.clip(ih3.k(modifierRoot, 30.0f), RoundedCornerShapeKt.getCircleShape()), Colors.withAlpha(0.12f, primary), RectangleShapeKt.getRectangleShape());
                    CameraOverlays.closeButton(selectCallback, closeModifier, composer, 0);
                    // Closes the title row; the outer column stays open.
                    composer.endNode();
                    IntUtils.spacer(composer, ih3.f(modifierRoot, 10.0f));
                    MutableState favoriteState = this.isFavorite;
                    // In favorites mode the label is the favorites text, otherwise the label
                    // state's value; this label drives chip selection below.
                    String label;
                    if (((Boolean) favoriteState.getValue()).booleanValue()) {
                        label = "收藏";
                    } else {
                        label = (String) readOnlyState.getValue();
                    }
                    // The chip row scrolls horizontally with its own remembered scroll state, so
                    // chips wider than the screen stay reachable.
                    Modifier chipsModifier = MediaUtils.paddingSymmetricDefault(ScrollKt.horizontalScroll(SizeKt.fillMaxWidth(modifierRoot, 1.0f), ObjectsUtil.rememberScroll(composer), true, null, false), 12.0f, 0.0f, 2);
                    MeasurePolicy chipsPolicy = RowKt.rowMeasurePolicy(fi.a(8.0f), rowAlignment, composer, 6);
                    int keyHash3 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                    Modifier applyTo3 = ComposedModifierKt.materializeModifier(composer, chipsModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(elementKey);
                    } else {
                        composer.useNode();
                    }
                    ResultUtils.set(composer, marker, chipsPolicy);
                    ResultUtils.set(composer, marker2, localMap3);
                    CompositionStrings.applyKeyHash(keyHash3, composer, marker3, composer, setterKey);
                    ResultUtils.set(composer, marker4, applyTo3);
                    // The favorites chip is highlighted whenever the label equals its text, which
                    // is always true in favorites mode.
                    boolean favoriteSelected = ObjectsUtil.areEqual(label, "收藏");
                    // No key is checked, so the toggle action is built on first composition and
                    // then reused for as long as this slot lives.
                    Object toggle = composer.rememberedValue();
                    if (toggle == empty) {
                        toggle = new StateAction(favoriteState, 10);
                        composer.updateRememberedValue(toggle);
                    }
                    CameraOverlays.SectionLabel("收藏", true, favoriteSelected, (Function0) toggle, composer, 3126);
                    // The replaceable group around the loop gives each chip its own remember slot
                    // in iteration order. The endReplaceableGroup() below closes the group, and the endNode()
                    // after it closes the chip row node.
                    composer.startReplaceableGroup(-1262700990);
                    // One chip per configured tab name, in list order; an empty list leaves only
                    // the favorites chip.
                    for (String tabName : (List<String>) ConfigHelper.tabNames) {
                        // In favorites mode no tab chip is selected even if its name equals the
                        // label; otherwise a chip is selected when its name equals the label.
                        boolean selected = !((Boolean) favoriteState.getValue()).booleanValue() && ObjectsUtil.areEqual(label, tabName);
                        // The non-short-circuit | makes both checks run on every pass, so each
                        // iteration reads the same number of slots and later slots stay aligned.
                        boolean changed = composer.changedInstance(linkedHashMap) | composer.changed(tabName);
                        Object select = composer.rememberedValue();
                        if (changed || select == empty) {
                            // Rebuilt when the map instance or the tab name changes, so a chip
                            // never keeps an action bound to a stale name.
                            select = new TabSelectAction(linkedHashMap, tabName, favoriteState, this.selectedTab);
                            composer.updateRememberedValue(select);
                        }
                        CameraOverlays.SectionLabel(tabName, false, selected, (Function0) select, composer, 48);
                    }
                    composer.endReplaceableGroup();
                    composer.endNode();
                    IntUtils.spacer(composer, ih3.f(modifierRoot, 12.0f));
                    // In favorites mode the saved favorites take the place of the preview button
                    // and tab strip.
                    if (((Boolean) favoriteState.getValue()).booleanValue()) {
                        composer.startReplaceableGroup(1815927236);
                        AdjustmentStore configValue = AdjustmentStore.INSTANCE;
                        // A stored value "a,,b," splits into "a", "", "b", "" and the filter keeps
                        // "a" and "b"; an empty stored string yields no ids.
                        Iterable favoriteIds = (Iterable) StringsKt.split((String) AdjustmentStore.favorites.getValue(), new String[]{","}, false, 0);
                        ArrayList arrayList = new ArrayList();
                        for (Object favoriteId : favoriteIds) {
                            if (((String) favoriteId).length() > 0) {
                                arrayList.add(favoriteId);
                            }
                        }
                        // Resolve the stored ids to tab items, skipping ids without a match
                        ArrayList arrayList2 = new ArrayList();
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            String id = (String) it.next();
                            // Each id is matched by a linear scan and the first equal id wins, so
                            // results follow stored order and a repeated id adds its item twice.
                            Iterator it2 = ((Iterable) ConfigHelper.tabItems).iterator();
                            Object match;
                            while (true) {
                                if (it2.hasNext()) {
                                    match = it2.next();
                                    if (((TabItem) match).id.equals(id)) {
                                        break;
                                    }
                                } else {
                                    match = null;
                                    break;
                                }
                            }
                            TabItem tabItem = (TabItem) match;
                            if (tabItem != null) {
                                arrayList2.add(tabItem);
                            }
                        }
                        // Separate group keys for the hint and the list keep their slots apart
                        // when the result flips between empty and non-empty.
                        if (arrayList2.isEmpty()) {
                            composer.startReplaceableGroup(1816024142);
                            CameraOverlays.StarHintBanner(0, composer);
                            composer.endReplaceableGroup();
                        } else {
                            composer.startReplaceableGroup(1816093055);
                            // renderList receives the resolved items together with the shared
                            // content callback.
                            CameraOverlays.renderList(arrayList2, contentCallback, composer, 0);
                            composer.endReplaceableGroup();
                        }
                        composer.endReplaceableGroup();
                    } else {
                        // This branch builds a row with the preview button box on the left and the
                        // tab strip filling the rest.
                        composer.startReplaceableGroup(1816256890);
                        Modifier rowModifier = SizeKt.fillMaxWidth(modifierRoot, 1.0f);
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(fi.a(14.0f), rowAlignment, composer, 6);
                        int keyHash4 = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap4 = composer.getCurrentCompositionLocalMap();
                        Modifier applyTo4 = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        Function0 elementKey2 = ki0.b;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(elementKey2);
                        } else {
                            composer.useNode();
                        }
                        Function2 marker5 = ki0.f;
                        ResultUtils.set(composer, marker5, rowPolicy);
                        Function2 marker6 = ki0.e;
                        ResultUtils.set(composer, marker6, localMap4);
                        Integer keyHashValue2 = keyHash4;
                        Function2 marker7 = ki0.g;
                        ResultUtils.setInt(composer, keyHashValue2, marker7);
                        Function1 setterKey2 = NodeSetters.applyHook;
                        ResultUtils.setMarker(composer, setterKey2);
                        Function2 marker8 = ki0.d;
                        ResultUtils.set(composer, marker8, applyTo4);
                        Modifier boxModifier = f9.W(12.0f, 0.0f, 0.0f, 0.0f, 14, modifierRoot);
                        // Box content aligns to CameraHelper.bottomLeft, and min-constraint
                        // propagation is off.
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(CameraHelper.bottomLeft, false);
                        int keyHash5 = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap5 = composer.getCurrentCompositionLocalMap();
                        Modifier applyTo5 = ComposedModifierKt.materializeModifier(composer, boxModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(elementKey2);
                        } else {
                            composer.useNode();
                        }
                        ResultUtils.set(composer, marker5, boxPolicy);
                        ResultUtils.set(composer, marker6, localMap5);
                        CompositionStrings.applyKeyHash(keyHash5, composer, marker7, composer, setterKey2);
                        ResultUtils.set(composer, marker8, applyTo5);
                        CameraOverlays.OriginalPreviewButton(0, composer);
                        // This closes the box node. The next endNode() closes the row, and the
                        // endReplaceableGroup() closes this branch group.
                        composer.endNode();
                        // Weight 1 with fill lets the tab strip take all the row width left after
                        // the preview box.
                        LayoutWeightElement horizontalDividerHolder = new LayoutWeightElement(1.0f, true);
                        PaddingValues contentPadding = PaddingValuesImpl.create(0.0f, 0.0f, 0.0f, 0.0f);
                        Arrangement.HorizontalOrVertical arrangement = fi.a(14.0f);
                        List list2 = this.tabs;
                        // The item builder is rebuilt when the tabs list instance or the content
                        // callback changes; both checks always run, as in the chip loop.
                        boolean changed2 = composer.changedInstance(list2) | composer.changed(contentCallback);
                        Object rememberedValue4 = composer.rememberedValue();
                        if (changed2 || rememberedValue4 == empty) {
                            rememberedValue4 = new FaceCallback(13, list2, contentCallback);
                            composer.updateRememberedValue(rememberedValue4);
                        }
                        MathUtils.TabRow(horizontalDividerHolder, listState, contentPadding, arrangement, null, null, false, null, (Function1) rememberedValue4, composer, 24960);
                        // Closes the row node opened for this branch.
                        composer.endNode();
                        composer.endReplaceableGroup();
                    }
                    // Closes the outer column opened at the start of the body.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                // Any state other than 0 ends here; state 1, for example, gives the message
                // "CameraPanelLambda state 1".
                throw new IllegalStateException("CameraPanelLambda state " + variant);
        }
    }
}
